/*
 * Token bundle whose expiry time is kept in epoch seconds.
 */
package com.selnetor.feature_fit_bit.data.credentials

data class AccessToken(
    val accessToken: String?,
    val expirationDate: Long?,
    val refreshToken: String?,
    val userId: String?
) {

    /**
     * This is computed once at construction, so it does not change as time passes.
     */
    val hasExpired: Boolean = accessToken == null ||
        expirationDate == null ||
        expirationDate < System.currentTimeMillis() / 1000
}
