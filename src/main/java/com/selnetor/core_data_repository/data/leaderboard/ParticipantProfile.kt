/*
 * Joins a user's profile, leaderboard and win counts, and their ParticipantInfo standing.
 */
package com.selnetor.core_data_repository.data.leaderboard

data class ParticipantProfile(
    val user: UserParticipantProfile,
    val leaderboardCount: Int,
    val winCount: Int,
    val participantInfo: ParticipantInfo
)
