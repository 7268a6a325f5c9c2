/*
 * Keeps the latest daily data for the current timezone in a StateFlow. execQuery loads it once
 * with a query, and execSubscription streams later changes into the same state. Both paths map the
 * network response to a Result and convert the payload with toDailyDataChanged. When the
 * subscription stream fails, it waits, reloads through execQuery and resubscribes, unless the
 * error message is 401. destructor cancels the children of job.
 */
package com.selnetor.core_apollo.domain

import com.apollographql.apollo3.ApolloCall
import com.selnetor.core_apollo.daily_data.DailyDataChangedSubscriptionAndroidSubscription
import com.selnetor.core_apollo.daily_data.GetDailyDataAndroidQuery
import com.selnetor.core_apollo.data.DailyData
import com.selnetor.core_apollo.domain.base.SubscriptionInteractor
import com.selnetor.core_apollo.utils.toDailyDataChanged
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.update
import timber.log.Timber

class DailyDataInteractor : SubscriptionInteractor() {

    /**
     * Holds the subscription call created by the latest execSubscription; each call replaces it.
     */
    private var dailyDataSubscription: ApolloCall<DailyDataChangedSubscriptionAndroidSubscription.Data>? =
        null

    /**
     * Starts as Result.Nothing until the first query result or subscription event arrives.
     */
    private val _state = MutableStateFlow<Result<DailyData>>(Result.Nothing())
    val state: StateFlow<Result<DailyData>>
        get() = _state

    override suspend fun execQuery() {
        _state.value = tryCatch {
            apiClient
                .query(GetDailyDataAndroidQuery(timezone.id))
                .toResult()
                .let { result ->
                    when (result) {
                        is Result.Success -> Result.Success(result.value.getMyDailyData.toDailyDataChanged())
                        is Result.Nothing -> Result.Nothing()
                        is Result.Failure -> Result.Failure(result.error)
                    }
                }
        }
    }

    override suspend fun execSubscription() {
        dailyDataSubscription =
            apiClient.subscription(DailyDataChangedSubscriptionAndroidSubscription(timezone.id))

        dailyDataSubscription
            ?.toFlow()
            // Retries with a growing delay and reloads the data first, except on a 401 error
            ?.retryWhen { cause, attempt ->
                Timber.d("Retrying subscription: $attempt - $cause")

                // Returning false stops retrying, so the 401 cause is rethrown from collect to the
                // caller of execSubscription.
                return@retryWhen if (is401Error(cause.message)) {
                    false
                } else {
                    // The wait grows linearly: attempt 0 retries at once and attempt 2 waits 4000
                    // ms, then the query refreshes the state before resubscribing.
                    delay(attempt * 2000)
                    execQuery()
                    true
                }
            }
            ?.collect { response ->
                _state.update {
                    // The mapped event replaces the previous state outright; the old value is
                    // ignored.
                    response.toResult().let { result ->
                        when (result) {
                            is Result.Success -> Result.Success(result.value.onDailyDataChanged.toDailyDataChanged())
                            is Result.Nothing -> Result.Nothing()
                            is Result.Failure -> Result.Failure(result.error)
                        }
                    }
                }
            }
    }

    private fun is401Error(message: String?): Boolean {
        val UNAUTHORIZED = 401
        // Only a message made of exactly the digits 401 matches; null or text such as "HTTP 401"
        // gives false.
        return message?.toIntOrNull() == UNAUTHORIZED
    }

    override fun destructor() {
        job.cancelChildren()
    }
}
