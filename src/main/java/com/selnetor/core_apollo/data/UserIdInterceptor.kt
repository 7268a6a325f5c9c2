/*
 * OkHttp interceptor that attaches the stored user ID as a userId header, sending an empty value
 * when none is stored.
 */
package com.selnetor.core_apollo.data

import com.selnetor.core_utils.storage.GeneralDataStorage

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

class UserIdInterceptor(private val generalDataStorage: GeneralDataStorage) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds OkHttp's calling thread until the suspending storage read returns.
        val userId = runBlocking {
            generalDataStorage.getUserID()
        }
        val request = chain.request().newBuilder().header(
            "userId",
            if (userId.isNullOrBlank()) "" else userId
        ).build()
        return chain.proceed(request)
    }
}
