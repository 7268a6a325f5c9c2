/*
 * Adds an app-version header, holding the app's version name, to every request passing through
 * this OkHttp interceptor.
 */
package com.selnetor.core_apollo.data

import android.content.Context
import com.selnetor.core_apollo.utils.getAppVersionName
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.java.KoinJavaComponent

class AppVersionInterceptor : Interceptor {

    /**
     * Injected lazily from Koin, so a Context must be registered before the first request.
     */
    private val context: Context by KoinJavaComponent.inject(Context::class.java)

    override fun intercept(chain: Interceptor.Chain): Response {
        // An unknown version still sends the header, with an empty value.
        val request = chain.request().newBuilder()
            .header("app-version", context.getAppVersionName() ?: "")
            .build()
        return chain.proceed(request)
    }
}
