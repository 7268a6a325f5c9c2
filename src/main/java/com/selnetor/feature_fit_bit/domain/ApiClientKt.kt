/*
 * Runs an ApiClient call, converts its Response with toResult, and for an HttpException failure
 * tries to read the error body as AuthorizationError to swap in a more specific ApiException.
 * Without parsed errors the HttpException is kept, and only the first error is used.
 */
@file:JvmName("ApiClientKt")

package com.selnetor.feature_fit_bit.domain

import com.squareup.moshi.Moshi
import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_fit_bit.data.error.ApiException
import com.selnetor.feature_fit_bit.data.error.AuthorizationError
import com.selnetor.feature_fit_bit.utils.toResult
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

fun <T> ApiClient.attempt(call: ApiClient.() -> Response<T>): Result<T> {
    return try {
        val result = call().toResult()
        if (result is Result.Failure && result.error is HttpException) {
            val httpException = result.error as HttpException
            val errorResponse = httpException.response()
            val errorBody = errorResponse?.errorBody()

            // Parsing runs only when the body still has bytes; an empty body leaves
            // authorizationError null, while malformed JSON throws into the catch below.
            val authorizationError = errorResponse
                ?.let { errorBody?.source() }
                ?.takeIf { !it.exhausted() }
                ?.let {
                    Moshi.Builder().build()
                        .adapter(AuthorizationError::class.java)
                        .fromJson(it)
                }

            val apiException = errorResponse?.let { response ->
                val errors = authorizationError?.errors
                if (errors.isNullOrEmpty()) {
                    httpException
                } else {
                    val error = errors.firstOrNull()
                    val errorMessage = error?.message ?: "Unknown error"
                    // Example: a 401 with errorType "expired_token" gives
                    // AccessTokenExpiredException, a 401 with "system" and fieldName "n/a" gives
                    // AuthorizationException, other 401s give AuthenticationFailedException, and
                    // codes besides 400 and 401 keep the HttpException.
                    when (response.code()) {
                        400 -> ApiException.BadRequestParametersException(errorMessage)
                        401 -> {
                            when {
                                error?.errorType == "expired_token" -> {
                                    ApiException.AccessTokenExpiredException(errorMessage)
                                }
                                error?.errorType == "system" && error.fieldName == "n/a" -> {
                                    ApiException.AuthorizationException(errorMessage)
                                }
                                else -> ApiException.AuthenticationFailedException(errorMessage)
                            }
                        }

                        else -> httpException
                    }
                }
            } ?: httpException

            Result.Failure(apiException)
        } else result

    } catch (e: Throwable) {
        // Any throwable from the call, toResult or body parsing is logged and returned as a
        // Failure instead of propagating.
        Timber.e("ApiClient Exception: ${e.message}")
        Result.Failure(e)
    }
}
