/*
 * Immutable snapshot of email-auth progress; every field defaults to null.
 */
package com.selnetor.core_utils.storage.auth_with_email

data class AuthWithEmailState(
    val email: String? = null,
    val code: String? = null,
    val authConfiguration: AuthConfiguration? = null
)
