/*
 * One string key for the leaderboard id on the leaderboards home destination.
 */
package com.selnetor.core_navigation.directions

object LeaderboardsHomeKeys {
    const val LEADERBOARD_ID = "leaderboardId"
}
