/*
 * Immutable value holding a user's full profile. Email, old email, creation date, Facebook and
 * Google ids and wallet balance are nullable and default to null, and push subscription defaults
 * to false.
 */
package com.selnetor.core_apollo.data

import java.util.Date

data class UserProfile(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String? = null,
    val oldEmail: String? = null,
    val streetAddress: String,
    val postalCode: String,
    val city: String,
    val countryCodeOrName: String,
    val photo: String,
    val createdAt: Date? = null,
    val facebookId: String? = null,
    val googleId: String? = null,
    val walletBalance: Int? = null,
    val isSubscribedToPushCampaign: Boolean = false
)
