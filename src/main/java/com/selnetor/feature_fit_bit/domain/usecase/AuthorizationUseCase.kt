/*
 * Manages the authorization state kept in the shared CredentialsStorage. It starts the
 * AuthorizationController flow only when no unexpired token is stored, and stores the token
 * delivered by the redirect. On logout it revokes the token and clears storage. Because the
 * interceptor reads the same storage, these changes affect the next request directly.
 */
package com.selnetor.feature_fit_bit.domain.usecase

import android.content.Context
import com.selnetor.feature_fit_bit.data.credentials.AccessToken
import com.selnetor.feature_fit_bit.data.credentials.ClientCredentials
import com.selnetor.feature_fit_bit.utils.CredentialsStorage
import com.selnetor.feature_fit_bit.utils.auth.AuthorizationController
import java.util.Calendar

class AuthorizationUseCase constructor(
    context: Context
) {

    private val storage = CredentialsStorage.get(context = context)

    private val credentials = ClientCredentials(
        clientId = "YOUR_CLIENT_ID",
        clientSecret = "YOUR_CLIENT_SECRET",
        redirectUri = "com.selnetor://redirect"
    )

    /**
     * Returns false both when nothing is stored and when the stored token has expired.
     */
    fun isAuthorized(): Boolean = storage.value?.hasExpired == false

    fun startAuth(context: Context) {
        if (!isAuthorized()) {
            AuthorizationController(
                context = context,
                credentials = credentials
            ).startAuth()
        }
    }

    /**
     * The code parameter is saved as the access token itself, without a refresh token.
     */
    fun authorize(
        code: String,
        userId: String,
        expiresIn: Long
    ) {
        Calendar.getInstance().apply { add(Calendar.YEAR, 10) }
        storage.value = AccessToken(
            accessToken = code,
            expiresIn = expiresIn,
            refreshToken = null,
            userId = userId
        )
    }

    fun getToken(): AccessToken? = storage.value

    /**
     * Storage is cleared only inside the revoke callback, so the token stays stored until
     * revocation reports back.
     */
    fun logout(context: Context) {
        if (isAuthorized()) {
            AuthorizationController(context = context, credentials = credentials)
                .revokeAccessToken(accessToken = getToken()) { storage.value = null }
        }
    }
}
