/*
 * Display profile of a participant; only the photo may be null.
 */
package com.selnetor.core_apollo.data.leaderboard

data class UserParticipantProfileRto(
    val firstName: String,
    val city: String,
    val countryCodeOrName: String,
    val photo: String?
)
