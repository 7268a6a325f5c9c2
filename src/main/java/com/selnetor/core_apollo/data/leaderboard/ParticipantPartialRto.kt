/*
 * Holds a minimal participant entry; the name and avatar may be null.
 */
package com.selnetor.core_apollo.data.leaderboard

data class ParticipantPartialRto(
    val userId: String,
    val name: String?,
    val avatar: String?
)
