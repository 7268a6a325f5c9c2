/*
 * Fetches step counts through ApiClient and converts the responses into StepsData results. Each
 * public method starts an async job on Dispatchers.IO in a fresh CoroutineScope and returns its
 * Deferred, so the caller must await the result. Every request goes through safeApiCall, which
 * turns thrown exceptions and failed responses into Result.Failure. Failures carrying an
 * HttpException are passed to mapHttpError, which can replace them with a specific ApiClient
 * exception based on the status code and the parsed error body.
 */
package com.selnetor.feature_fit_bit.domain.usecase

import android.content.Context
import com.squareup.moshi.Moshi
import com.selnetor.core_health_repository.data.StepsData
import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_fit_bit.data.ApiClient
import com.selnetor.feature_fit_bit.data.error.AuthorizationError
import com.selnetor.feature_fit_bit.utils.TimestampToDate
import com.selnetor.feature_fit_bit.utils.toResult
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import retrofit2.HttpException
import retrofit2.Response

class GetStepsUseCase(context: Context) {

    private val client = ApiClient.create(context)

    /**
     * A null date requests the default daily steps; any other value is converted to a date string
     * and handled by getStepsForDateAsync.
     */
    suspend fun getDailyStepsAsync(date: Long?): Deferred<Result<StepsData>> {

        if (date == null) {
            return CoroutineScope(Dispatchers.IO).async {
                // An empty success list makes first() throw inside the async block, so the
                // exception is raised when the Deferred is awaited.
                when (val response = safeApiCall { client.getDailySteps() }) {
                    is Result.Success -> Result.Success(response.value.first().toStepsData())
                    is Result.Nothing -> Result.Nothing()
                    is Result.Failure -> Result.Failure(response.error)
                }

            }
        }

        val dateString = TimestampToDate.convert(date)
        return getStepsForDateAsync(dateString)
    }

    suspend fun getDailyStepsForMonthAsync(): Deferred<Result<List<StepsData>>> {
        return CoroutineScope(Dispatchers.IO).async {

            // Every entry in the list becomes one StepsData, in the order the list holds them.
            when (val response = safeApiCall { client.getDailyStepsForMonth() }) {
                is Result.Success -> Result.Success(response.value.map { it.toStepsData() })
                is Result.Nothing -> Result.Nothing()
                is Result.Failure -> Result.Failure(response.error)
            }

        }
    }

    private suspend fun getStepsForDateAsync(date: String): Deferred<Result<StepsData>> {
        return CoroutineScope(Dispatchers.IO).async {
            // This call also uses first(), so it only reads the first entry of the list.
            when (val response = safeApiCall { client.getDailyStepsForDate(date) }) {
                is Result.Success -> Result.Success(response.value.first().toStepsData())
                is Result.Nothing -> Result.Nothing()
                is Result.Failure -> Result.Failure(response.error)
            }

        }
    }

    suspend fun getStepsForDateRangeAsync(startTime: Long, endTime: Long): Deferred<Result<List<StepsData>>> {
        return CoroutineScope(Dispatchers.IO).async {

            // Both timestamps are converted inside the async block, so an error from convert is
            // raised on await rather than when this method is called.
            val startTimeString = TimestampToDate.convert(startTime)
            val endTimeString = TimestampToDate.convert(endTime)

            when (val response = safeApiCall { client.getDailyStepsForDateRange(startTimeString, endTimeString) }) {
                is Result.Success -> Result.Success(response.value.map { it.toStepsData() })
                is Result.Nothing -> Result.Nothing()
                is Result.Failure -> Result.Failure(response.error)
            }

        }
    }

    // Runs the call, turning thrown exceptions and Fitbit HTTP errors into Result.Failure
    private inline fun <T> safeApiCall(call: () -> Response<T>): Result<T> {
        // Calling mapHttpError inside the try means a JSON parse error from the error body also
        // ends as Result.Failure.
        return try {
            val result = call().toResult()
            // Only failures that hold an HttpException are remapped; Success, Nothing and other
            // failures pass through unchanged.
            if (result is Result.Failure && result.error is HttpException) {
                Result.Failure(mapHttpError(result.error as HttpException))
            } else {
                result
            }
        } catch (e: Throwable) {
            when (e) {
                is IOException -> Result.Failure(e)
                else -> Result.Failure(e)
            }
        }
    }

    // Maps the error body of a failed response to the matching ApiClient exception
    private fun mapHttpError(error: HttpException): Throwable {
        val response = error.response()
        val source = response?.errorBody()?.source()
        // A missing or already exhausted body skips parsing, so authError stays null and the
        // original HttpException is returned.
        val authError = if (source != null && !source.exhausted()) {
            Moshi.Builder().build().adapter(AuthorizationError::class.java).fromJson(source)
        } else {
            null
        }

        val errors = authError?.errors
        // Without a response or at least one parsed error, there is nothing to map, so the
        // original exception is kept.
        if (response == null || errors.isNullOrEmpty()) return error

        val firstError = errors.firstOrNull()
        // For example, a 401 whose first error has errorType "expired_token" becomes
        // AccessTokenExpiredException. Status codes other than 400 and 401 keep the original
        // exception.
        return when (response.code()) {
            400 -> ApiClient.BadRequestParametersException(firstError?.message ?: "Unknown error")
            401 -> when {
                firstError != null && firstError.errorType == "expired_token" ->
                    ApiClient.AccessTokenExpiredException(firstError.message ?: "Unknown error")
                firstError != null && firstError.errorType == "system" && firstError.fieldName == "n/a" ->
                    ApiClient.AuthorizationException(firstError.message ?: "Unknown error")
                else -> ApiClient.AuthenticationFailedException(firstError?.message ?: "Unknown error")
            }
            else -> error
        }
    }
}
