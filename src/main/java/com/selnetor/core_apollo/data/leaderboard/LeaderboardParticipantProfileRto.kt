/*
 * Combines a participant's user record, leaderboard and win counts, and participant info.
 */
package com.selnetor.core_apollo.data.leaderboard

data class LeaderboardParticipantProfileRto(
    val user: UserParticipantProfileRto,
    val leaderboardCount: Int,
    val winCount: Int,
    val participantInfo: ParticipantInfoRto
)
