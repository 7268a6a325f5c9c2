/*
 * Keeps the leaderboard identifier argument key for joining as a compile-time constant.
 */
package com.selnetor.core_navigation.directions

object JoinLeaderboardKeys {
    const val LEADERBOARD_ID: String = "leaderboardId"
}
