/*
 * Holds a leaderboard's id, participant cap, length in days and end date.
 */
package com.selnetor.core_data_repository.data.leaderboard

data class CreatedLeaderboard(
    val id: String,
    val maxParticipants: Int,
    val lengthInDays: Int,
    val endDate: String
)
