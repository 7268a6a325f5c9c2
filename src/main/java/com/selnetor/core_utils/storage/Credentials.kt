/*
 * Pairs a token with a refresh token; either may be null.
 */
package com.selnetor.core_utils.storage

data class Credentials(
    val token: String?,
    val refreshToken: String?
)
