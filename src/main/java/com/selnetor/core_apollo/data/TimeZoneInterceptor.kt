/*
 * OkHttp interceptor that stamps each outgoing request with the device's default time zone ID.
 */
package com.selnetor.core_apollo.data

import java.util.TimeZone

import okhttp3.Interceptor
import okhttp3.Response

class TimeZoneInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // The zone is read on every request, and header() replaces any earlier timezone value.
        request = request.newBuilder().header("timezone", TimeZone.getDefault().id).build()
        return chain.proceed(request)
    }
}
