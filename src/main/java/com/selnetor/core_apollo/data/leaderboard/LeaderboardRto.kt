/*
 * Full leaderboard record with string dates, active flag, capacity and participants; data-class
 * equality compares every field.
 */
package com.selnetor.core_apollo.data.leaderboard

data class LeaderboardRto(
    val id: String,
    val name: String,
    val startDate: String,
    val endDate: String,
    val isActive: Boolean,
    val owner: String,
    val maxParticipants: Int,
    val lengthInDays: Int,
    val participants: List<ParticipantRto>
)
