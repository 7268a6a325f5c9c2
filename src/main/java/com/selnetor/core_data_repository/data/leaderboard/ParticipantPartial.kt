/*
 * Pairs a participant id with a name and avatar, either possibly null.
 */
package com.selnetor.core_data_repository.data.leaderboard

data class ParticipantPartial(
    val userId: String,
    val name: String?,
    val avatar: String?
)
