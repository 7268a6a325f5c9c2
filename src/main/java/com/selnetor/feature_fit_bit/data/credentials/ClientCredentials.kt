/*
 * Groups the client's id, secret and redirect URL, each of which is nullable.
 */
package com.selnetor.feature_fit_bit.data.credentials

data class ClientCredentials(
    val clientId: String?,
    val clientSecret: String?,
    val redirectUrl: String?
)
