/*
 * Immutable record of a created leaderboard, keeping its end date as unparsed text.
 */
package com.selnetor.core_apollo.data.leaderboard

data class CreatedLeaderboardRto(
    val id: String,
    val maxParticipants: Int,
    val lengthInDays: Int,
    val endDate: String
)
