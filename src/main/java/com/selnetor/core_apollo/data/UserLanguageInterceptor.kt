/*
 * OkHttp interceptor that tags each request with the chosen language code in a user-language
 * header.
 */
package com.selnetor.core_apollo.data

import com.selnetor.core_utils.utils.LocalizationHelper

import okhttp3.Interceptor
import okhttp3.Response

class UserLanguageInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read per request, so a language change affects the next call.
        val currentLanguage = LocalizationHelper.getChosenLanguageCode()
        val request = chain.request().newBuilder().header(
            "user-language", currentLanguage
        ).build()
        return chain.proceed(request)
    }
}
