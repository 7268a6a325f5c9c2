/*
 * Converts a Retrofit response into the app's Result type, first updating the shared rate-limit
 * delay from the response headers.
 */
package com.selnetor.feature_fit_bit.utils

import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_fit_bit.utils.FitbitRateLimitHandler.FITBIT_RATE_LIMIT_REMAINING
import com.selnetor.feature_fit_bit.utils.FitbitRateLimitHandler.FITBIT_RATE_LIMIT_RESET
import com.selnetor.feature_fit_bit.utils.FitbitRateLimitHandler.fitbitRateLimitHandler
import retrofit2.HttpException
import retrofit2.Response

fun <T> Response<T>.toResult(): Result<T> {

    fitbitRateLimitHandler(
        headers()[FITBIT_RATE_LIMIT_REMAINING],
        headers()[FITBIT_RATE_LIMIT_RESET]
    )

    // A successful response with a body maps to Success unless the code is 204; a null body or a
    // 204 yields Nothing, and any non-2xx code becomes Failure wrapping an HttpException.
    return if (isSuccessful) body()?.let { body ->
        if (code() != 204) Result.Success(body)
        else Result.Nothing()
    } ?: Result.Nothing()
    else Result.Failure(HttpException(this))

}
