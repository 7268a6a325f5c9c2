/*
 * Holds a leaderboard's name, dates, fullness and join flags, owner, limits and partial
 * participants; as a plain class it gets no generated equality or copy.
 */
package com.selnetor.core_data_repository.data.leaderboard

class JoiningLeaderboard(
    val name: String,
    val start: String,
    val end: String,
    val isFull: Boolean,
    val canJoin: Boolean,
    val isAlreadyParticipant: Boolean,

    val ownerUserId: String,
    val maxParticipants: Int,
    val lengthInDays: Int,
    val participants: List<ParticipantPartial>
)
