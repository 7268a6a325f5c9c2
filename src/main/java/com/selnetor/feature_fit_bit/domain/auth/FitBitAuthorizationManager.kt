/*
 * Decides whether the user is signed in from the stored token's expiry flag, and opens browser
 * sign-in only when no valid token exists. It also saves a newly received token, and on logout
 * revokes the token remotely before clearing it.
 */
package com.selnetor.feature_fit_bit.domain.auth

import android.app.Activity
import com.selnetor.feature_fit_bit.data.credentials.AccessToken
import com.selnetor.feature_fit_bit.utils.FitBitCredentialsStorage

class FitBitAuthorizationManager(
    private val fitBitCredentialsStorage: FitBitCredentialsStorage,
    private val fitBitAuthClient: FitBitAuthorizationClient
) {

    fun isAuthorized(): Boolean {
        return fitBitCredentialsStorage.value?.let { !it.hasExpired } ?: false
    }

    fun startAuth(activity: Activity, onAuthorized: () -> Unit) {
        if (!isAuthorized()) fitBitAuthClient.startAuth(activity)
        else onAuthorized.invoke()
    }

    /**
     * Replaces any token already in storage.
     */
    fun authorize(code: String, userId: String, expiresIn: Long) {
        fitBitCredentialsStorage.value = AccessToken(
            code,
            expiresIn,
            null,
            userId
        )
    }

    private fun getToken(): AccessToken? {
        return fitBitCredentialsStorage.value
    }

    /**
     * A missing or expired token makes logout a no-op, so storage stays untouched; otherwise
     * storage is cleared only once the revoke callback runs.
     */
    fun logout() {
        if (isAuthorized()) {
            fitBitAuthClient.revokeAccessToken(token = getToken()) {
                fitBitCredentialsStorage.value = null
            }
        }
    }
}
