/*
 * Holds the argument name under which the leaderboard details route carries its id.
 */
package com.selnetor.core_navigation.directions

object LeaderboardDetailsKeys {
    const val LEADERBOARD_ID = "leaderboardId"
}
