/*
 * Keeps the leaderboard identifier argument key as one compile-time constant.
 */
package com.selnetor.core_navigation.directions

object JoinLeaderboardEnterYourNameKeys {
    const val LEADERBOARD_ID: String = "leaderboardId"
}
