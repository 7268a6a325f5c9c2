/*
 * Adds a Bearer Authorization header to every outgoing request when an access token is stored, and
 * sends the request unchanged when none is.
 */
package com.selnetor.feature_fit_bit.data

import android.content.Context
import com.selnetor.feature_fit_bit.utils.CredentialsStorage
import okhttp3.Interceptor
import okhttp3.Response

internal class CredentialsInterceptor(context: Context) : Interceptor {

    /**
     * This is the shared CredentialsStorage instance, so a token written by AuthorizationUseCase
     * is used on the next request.
     */
    private val credentialStore = CredentialsStorage.get(context)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Read on each request, so every call decodes the stored JSON again.
        return credentialStore.value
            ?.accessToken
            ?.let {
                chain.proceed(
                    request
                        .newBuilder()
                        .header("Authorization", "Bearer $it")
                        .build()
                )
            }
            ?: chain.proceed(request)
    }
}
