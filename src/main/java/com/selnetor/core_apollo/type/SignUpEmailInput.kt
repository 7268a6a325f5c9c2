/*
 * Carries an email, a numeric code held as Double, and a country.
 */
package com.selnetor.core_apollo.type

data class SignUpEmailInput(val email: String, val code: Double, val country: String)
