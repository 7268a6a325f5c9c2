/*
 * Holds a user profile as non-null strings that default to empty, plus an optional creation
 * timestamp.
 */
package com.selnetor.core_utils.compose.state

data class UserProfileState(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val streetAddress: String = "",
    val postalCode: String = "",
    val city: String = "",
    val countryCode: String = "",
    val photo: String = "",
    val createdAt: Long? = null
)
