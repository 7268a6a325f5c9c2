/*
 * Sets the header "platform" to the constant "android" on each request; header() replaces any
 * value already present.
 */
package com.selnetor.core_apollo.data

import okhttp3.Interceptor
import okhttp3.Response

class PlatformInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header("platform", PLATFORM).build()
        return chain.proceed(request)
    }

    private companion object {
        const val PLATFORM = "android"
    }
}
