/*
 * Holds a participant's first name and address, plus a photo that may be null.
 */
package com.selnetor.core_data_repository.data.leaderboard

data class UserParticipantProfile(
    val firstName: String,
    val address: String,
    val photo: String?
)
