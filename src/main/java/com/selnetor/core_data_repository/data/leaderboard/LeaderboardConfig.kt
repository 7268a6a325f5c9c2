/*
 * Holds limits on active leaderboards and participants, plus a length in days.
 */
package com.selnetor.core_data_repository.data.leaderboard

data class LeaderboardConfig(
    val maxActiveLeaderboards: Int,
    val maxParticipants: Int,
    val lengthInDays: Int
)
