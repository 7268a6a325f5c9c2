/*
 * Wraps a Retrofit call on an ApiClient receiver into a Result and turns HTTP failures into typed
 * exceptions. The choice of exception depends on the status code and on the first entry of the
 * JSON error body. The Response goes through toResult first, and only failures that carry an
 * HttpException are reworked; everything else passes through unchanged. Anything thrown while
 * calling, converting or parsing is caught and returned as a Result.Failure.
 */
package com.selnetor.feature_fit_bit.data

import com.squareup.moshi.Moshi
import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_fit_bit.data.error.AuthorizationError
import com.selnetor.feature_fit_bit.utils.toResult
import retrofit2.HttpException
import retrofit2.Response

// Runs the call and maps HTTP error bodies to typed exceptions.
fun <T : Any> ApiClient.attempt(
    call: ApiClient.() -> Response<T>
): Result<T> = try {
    call()
        .toResult()
        .let {
            if (it is Result.Failure && it.error is HttpException) {
                val responseStream = it.error.response()?.errorBody()?.source()
                // A missing or already exhausted error body gives null, so the original
                // HttpException is kept below.
                val errorResponse = if (responseStream == null || responseStream.exhausted()) {
                    null
                } else {
                    Moshi.Builder()
                        .build()
                        .adapter(AuthorizationError::class.java)
                        .fromJson(responseStream)
                }

                // Falls back to the original HttpException when there is no response or the body
                // lists no errors.
                Result.Failure(it.error.response()
                    ?.let { response ->
                        if (errorResponse?.errors.isNullOrEmpty()) {
                            null
                        } else {

                            // Only the first listed error decides the exception type and its
                            // message.
                            errorResponse?.errors?.firstOrNull()
                                .let { error ->
                                    when (response.code()) {
                                        // A 401 with errorType "expired_token" means the token
                                        // expired, and "system" with fieldName "n/a" means
                                        // authorization was refused. Any other 401 counts as a
                                        // failed authentication.
                                        401 -> when {
                                            error?.errorType == "expired_token" ->
                                                AccessTokenExpiredException(error?.message ?: "Unknown error")

                                            error?.errorType == "system" &&
                                                    error?.fieldName == "n/a" ->
                                                AuthorizationException(error?.message ?: "Unknown error")

                                            else ->
                                                AuthenticationFailedException(error?.message ?: "Unknown error")
                                        }

                                        // Скорее всего, указанные параметры не валидны.
                                        400 -> BadRequestParametersException(error?.message ?: "Unknown error")

                                        // Любое другое значение.
                                        else -> it.error
                                    }
                                }
                        }
                    } ?: it.error)
            } else {
                it
            }
        }
} catch (error: Throwable) {
    Result.Failure(error)
}
