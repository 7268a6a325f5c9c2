/*
 * Adds an Authorization header to each outgoing request using credentials from storage. It picks
 * the refresh token for the RefreshTokens operation and the access token for everything else.
 */
package com.selnetor.core_apollo.data

import com.selnetor.core_utils.storage.CredentialsStorage
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class CredentialsInterceptor constructor(private val credentialsStorage: CredentialsStorage) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Blocks the OkHttp calling thread until the suspending storage read completes.
        val credentials = runBlocking { credentialsStorage.getCredentials() }

        // The token refresh operation authenticates with the refresh token instead of the access token
        val token: String? = when {
            "RefreshTokens" == originalRequest.headers.get("X-APOLLO-OPERATION-NAME") -> {
                credentials?.refreshToken
            }
            else -> {
                credentials?.token
            }
        }

        // With no stored credentials, or a null token, the request is sent unchanged.
        if (token != null) {
            val newRequest = originalRequest.newBuilder()
                .header("Authorization", "Bearer: $token")
                .build()
            return chain.proceed(newRequest)
        }
        return chain.proceed(originalRequest)
    }
}
