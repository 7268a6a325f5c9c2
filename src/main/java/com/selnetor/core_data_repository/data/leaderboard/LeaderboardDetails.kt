/*
 * Pairs a leaderboard with whether it can be claimed and a reward amount.
 */
package com.selnetor.core_data_repository.data.leaderboard

data class LeaderboardDetails(
    val leaderboard: Leaderboard,
    val canClaimLeaderboard: Boolean,
    val reward: Double
)
