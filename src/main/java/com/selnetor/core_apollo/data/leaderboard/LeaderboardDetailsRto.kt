/*
 * Wraps a leaderboard with a claim flag and a floating-point reward amount.
 */
package com.selnetor.core_apollo.data.leaderboard

data class LeaderboardDetailsRto(
    val leaderboard: LeaderboardRto,
    val canClaimLeaderboard: Boolean,
    val reward: Double
)
