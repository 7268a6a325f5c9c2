/*
 * Carries the profile values as plain strings; only createdAt may be omitted, defaulting to null.
 */
package com.selnetor.core_apollo.data

import java.util.Date

data class UpdateUserProfile(
    val firstName : String,
    val lastName : String,
    val email : String,
    val streetAddress : String,
    val postalCode : String,
    val city : String,
    val countryCodeOrName : String,
    val photo : String,
    val createdAt : Date? = null
)
