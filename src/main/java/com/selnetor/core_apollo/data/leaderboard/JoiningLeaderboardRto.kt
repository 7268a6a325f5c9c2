/*
 * Immutable joining view of a leaderboard: string dates, capacity, three separate status flags,
 * owner id and partial participant records.
 */
package com.selnetor.core_apollo.data.leaderboard

data class JoiningLeaderboardRto(
    val name: String,
    val start: String,
    val end: String,
    val isFull: Boolean,
    val canJoin: Boolean,
    val isAlreadyParticipant: Boolean,
    val ownerUserId: String,
    val maxParticipants: Int,
    val lengthInDays: Int,
    val participants: List<ParticipantPartialRto>
)
