package com.selnetor.core_apollo.data

import com.selnetor.core_apollo.utils.getAcceptedLanguageHeaderValue
import okhttp3.Interceptor
import okhttp3.Response

class LocaleInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The device's preferred locales, e.g. "en-US,de;q=0.9", re-read on every request.
        val request = chain.request().newBuilder()
            .header("Accept-Language", getAcceptedLanguageHeaderValue())
            .build()
        return chain.proceed(request)
    }
}
