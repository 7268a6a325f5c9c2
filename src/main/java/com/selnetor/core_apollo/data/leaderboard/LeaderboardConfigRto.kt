/*
 * Immutable set of three integer leaderboard limits; no ranges are checked here.
 */
package com.selnetor.core_apollo.data.leaderboard

data class LeaderboardConfigRto(
    val maxActiveLeaderboards: Int,
    val maxParticipants: Int,
    val lengthInDays: Int
)
