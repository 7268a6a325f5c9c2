package com.selnetor.core_apollo.data

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The system's HTTP agent, e.g. "Dalvik/2.1.0 (Linux; U; Android 14; ...)". Where the
        // system has none, OkHttp's own User-Agent stays.
        val builder = chain.request().newBuilder()
        System.getProperty("http.agent")?.let { builder.header("User-Agent", it) }
        return chain.proceed(builder.build())
    }
}
