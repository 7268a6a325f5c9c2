/*
 * Fetches Fitbit step data through ApiClient on an IO coroutine and hands it back as a Deferred
 * Result of StepsData. Each call turns the API response into a Result with toResult. For an
 * HttpException failure, it parses the error body as AuthorizationError JSON with Moshi and maps
 * status 400 or 401 to ApiException subtypes that carry the first error's message. Successes,
 * non-HTTP failures and Nothing pass through, and any exception thrown along the way is logged
 * with Timber and wrapped as a Failure. The two methods share no state, and each call starts its
 * own scope.
 */
package com.selnetor.feature_fit_bit.domain

import com.squareup.moshi.Moshi
import com.selnetor.core_base_step_source.StepsData
import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_fit_bit.data.error.ApiException
import com.selnetor.feature_fit_bit.data.error.AuthorizationError
import com.selnetor.feature_fit_bit.data.step.DailyStepData
import com.selnetor.feature_fit_bit.utils.TimestampToDate
import com.selnetor.feature_fit_bit.utils.toResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import retrofit2.HttpException
import timber.log.Timber

class FitBitClient(private val client: ApiClient) {
    suspend fun getDailyStepsAsync(): Deferred<Result<StepsData>> {
        // The Deferred runs in a new scope that is not a child of the caller's coroutine, so
        // cancelling the caller does not cancel this request.
        return CoroutineScope(Dispatchers.IO).async {
            // Fallback text for the mapped exceptions, used when the first parsed error has no
            // message.
            var messageError = "Unknown error"
            val result: Result<List<DailyStepData>> =
                try {
                    val stepsResult = client
                        .getDailySteps()
                        .toResult()
                    val throwable = (stepsResult as? Result.Failure)?.error
                    // Only HTTP failures are translated using the Fitbit error body
                    if (throwable is HttpException) {
                        val response = throwable.response()

                        val authorizationError = response
                            ?.errorBody()
                            ?.source()
                            ?.let { bodyData ->
                                if (bodyData.exhausted()) null
                                else Moshi.Builder()
                                    .build()
                                    .adapter(AuthorizationError::class.java)
                                    .fromJson(bodyData)
                            }

                        val mappedError: Throwable =
                            if (response == null || authorizationError?.errors.isNullOrEmpty())
                                throwable
                            else {
                                val errorModel =
                                    authorizationError?.errors?.firstOrNull().also {
                                        messageError = it?.message ?: messageError
                                    }
                                when (response.code()) {
                                    400 -> ApiException.BadRequestParametersException(messageError)
                                    401 -> when {
                                        errorModel?.errorType == "expired_token" -> ApiException.AccessTokenExpiredException(messageError)
                                        // On a 401, an error of type "system" with fieldName "n/a"
                                        // counts as an authorization failure, and every other 401
                                        // counts as failed authentication.
                                        errorModel?.errorType == "system" && errorModel.fieldName == "n/a" -> ApiException.AuthorizationException(messageError)
                                        else -> ApiException.AuthenticationFailedException(messageError)
                                    }
                                    else -> throwable
                                }
                            }
                        Result.Failure(mappedError)
                    } else stepsResult
                } catch (e: Throwable) {
                    Timber.e("ApiClient Exception: ${e.message}")
                    Result.Failure(e)
                }
            // On success, only the first DailyStepData entry of the list is converted to
            // StepsData.
            when (result) {
                is Result.Success -> Result.Success(result.value.first().toStepsData())
                is Result.Nothing -> Result.Nothing()
                is Result.Failure -> Result.Failure(result.error)
            }
        }
    }

    suspend fun getStepsForDateRangeAsync(
        startTime: Long,
        endTime: Long
    ): Deferred<Result<List<StepsData>>> {
        return CoroutineScope(Dispatchers.IO).async {
            var messageError = "Unknown error"
            // Both timestamps are converted outside the try. An exception from TimestampToDate is
            // not logged here and surfaces when the Deferred is awaited.
            val startDate = TimestampToDate.convert(startTime)
            val endDate = TimestampToDate.convert(endTime)
            val result: Result<List<DailyStepData>> =
                try {
                    val stepsResult = client
                        .getDailyStepsForDateRange(startDate, endDate)
                        .toResult()
                    // The error mapping below matches getDailyStepsAsync: 400 and 401 become
                    // ApiException subtypes, and other statuses keep the HttpException.
                    val throwable = (stepsResult as? Result.Failure)?.error
                    // Only HTTP failures are translated using the Fitbit error body
                    if (throwable is HttpException) {
                        val response = throwable.response()

                        val authorizationError = response
                            ?.errorBody()
                            ?.source()
                            ?.let { bodyData ->
                                if (bodyData.exhausted()) null
                                else Moshi.Builder()
                                    .build()
                                    .adapter(AuthorizationError::class.java)
                                    .fromJson(bodyData)
                            }

                        val mappedError: Throwable =
                            if (response == null || authorizationError?.errors.isNullOrEmpty())
                                throwable
                            else {
                                val errorModel =
                                    authorizationError?.errors?.firstOrNull().also {
                                        messageError = it?.message ?: messageError
                                    }
                                when (response.code()) {
                                    400 -> ApiException.BadRequestParametersException(messageError)
                                    401 -> when {
                                        errorModel?.errorType == "expired_token" -> ApiException.AccessTokenExpiredException(messageError)
                                        errorModel?.errorType == "system" && errorModel.fieldName == "n/a" -> ApiException.AuthorizationException(messageError)
                                        else -> ApiException.AuthenticationFailedException(messageError)
                                    }
                                    else -> throwable
                                }
                            }
                        Result.Failure(mappedError)
                    } else stepsResult
                } catch (e: Throwable) {
                    Timber.e("ApiClient Exception: ${e.message}")
                    Result.Failure(e)
                }
            // Each day in the range is converted in the order the API returned it.
            when (result) {
                is Result.Success -> Result.Success(result.value.map { it.toStepsData() })
                is Result.Nothing -> Result.Nothing()
                is Result.Failure -> Result.Failure(result.error)
            }
        }
    }
}
