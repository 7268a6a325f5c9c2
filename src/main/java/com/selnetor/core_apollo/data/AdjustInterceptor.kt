/*
 * Adds advertising headers to each outgoing OkHttp request: a fixed parameter header always, plus
 * the device's advertising ID once determineAdvertisingInfo has fetched it. A failed lookup is
 * reported to Crashlytics and leaves the stored ID as it was.
 */
package com.selnetor.core_apollo.data

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter
import okhttp3.Interceptor
import okhttp3.Response

class AdjustInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request()
            .newBuilder()
            .header("adjust-ad-parameter", adjustAdParameter)

        adjustIdKey?.let {
            builder.header("adjust-ad-id", it)
        }

        return chain.proceed(builder.build())
    }

    companion object {
        private const val adjustAdParameter = "idfv"
        /**
         * Shared by all interceptor instances; while it is null, the ID header is left out.
         */
        private var adjustIdKey: String? = null

        suspend fun determineAdvertisingInfo(applicationContext: Context) {
            try {
                adjustIdKey = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id
            } catch (e: Exception) {
                CrashlyticsReporter.report(e, e.message)
            }
        }
    }
}
