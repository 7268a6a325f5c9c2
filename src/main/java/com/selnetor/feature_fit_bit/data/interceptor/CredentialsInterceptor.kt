package com.selnetor.feature_fit_bit.data.interceptor

import com.selnetor.feature_fit_bit.utils.FitBitCredentialsStorage
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An [Interceptor] that injects auth data from credential storage to incoming requests.
 *
 * @param credentialStore the place to load credentials from and store them to
 * */
class CredentialsInterceptor(private val credentialStore: FitBitCredentialsStorage) :
    Interceptor {

    /**
     * With no stored credentials or token, the request is sent unchanged rather than failing here.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val accessToken = credentialStore.value?.accessToken
            ?: return chain.proceed(request)

        // header() replaces any Authorization header the request already carries.
        return chain.proceed(
            request.newBuilder()
                .header("Authorization", "Bearer $accessToken")
                .build()
        )
    }
}
