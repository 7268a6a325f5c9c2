/*
 * Carries the fields of a user profile update; every field is required except createdAt, which
 * defaults to null.
 */
package com.selnetor.core_apollo.data

import java.util.Date

data class UpdateUserProfileRto(
        val firstName: String,
        val lastName: String,
        val email: String,
        val streetAddress: String,
        val postalCode: String,
        val city: String,
        val countryCodeOrName: String,
        val photo: String,
        val createdAt: Date? = null
)
