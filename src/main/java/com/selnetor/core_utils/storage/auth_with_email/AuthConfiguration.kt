/*
 * Distinguishes the two email-auth flows: account creation and sign-in.
 */
package com.selnetor.core_utils.storage.auth_with_email

enum class AuthConfiguration {
    SIGN_UP,
    SIGN_IN
}
