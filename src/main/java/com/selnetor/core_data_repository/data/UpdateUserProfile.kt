/*
 * Carries the profile fields for an update as non-null strings; only createdAt is optional and
 * defaults to null.
 */
package com.selnetor.core_data_repository.data

import java.util.Date

data class UpdateUserProfile(
    val firstName: String,
    val lastName: String,
    val email: String,
    val streetAddress: String,
    val postalCode: String,
    val city: String,
    val countryCodeOrName: String,
    val photo: String,
    val createdAt: Date? = null)
