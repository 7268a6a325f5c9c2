/*
 * Keeps a wallet balance as a StateFlow of Result<Int>. A one-off GraphQL query fills it, and a
 * subscription then pushes changes into it. Both paths convert the reply with toResult, save a
 * successful balance to generalStorage and write the outcome into the same flow. A failing
 * subscription stream is retried with a growing delay and a fresh query, unless its error message
 * reads 401.
 */
package com.selnetor.core_apollo.domain

import com.apollographql.apollo3.ApolloCall
import com.selnetor.core_apollo.domain.base.SubscriptionInteractor
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_apollo.wallet.GetWalletBalanceAndroidQuery
import com.selnetor.core_apollo.wallet.OnWalletChangedSubscriptionAndroidSubscription
import com.selnetor.core_utils.utils.Result
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.update
import timber.log.Timber

class WalletInteractor : SubscriptionInteractor() {

    private var walletSubscription: ApolloCall<OnWalletChangedSubscriptionAndroidSubscription.Data>? =
        null

    /**
     * Starts as Nothing, so collectors see no balance until a query or subscription event arrives.
     */
    private val _state = MutableStateFlow<Result<Int>>(Result.Nothing())
    val state = _state as StateFlow<Result<Int>>


    override suspend fun execQuery() {
        // Whatever tryCatch returns, including a caught error, replaces the state wholesale.
        _state.value = tryCatch {
            val response = apiClient.query(GetWalletBalanceAndroidQuery())
            when (val model = response.toResult()) {
                is Result.Success -> {
                    val result = model.value.me.walletBalance.toInt()
                    generalStorage.setWalletBalance(result)
                    Result.Success(result)
                }
                is Result.Nothing -> Result.Nothing()
                is Result.Failure -> Result.Failure(model.error)
            }
        }
    }

    override suspend fun execSubscription() {
        walletSubscription = apiClient.subscription(OnWalletChangedSubscriptionAndroidSubscription())
        walletSubscription?.toFlow()
            ?.retryWhen { cause, attempt ->
                Timber.d("Retrying subscription: $attempt - $cause")
                // Returning false ends the flow with this error instead of retrying.
                if (is401Error(cause.message)) {
                    return@retryWhen false
                } else {
                    // attempt counts from 0, so the waits are 0, 2000, 4000 ms and so on, with no
                    // upper limit.
                    delay(attempt * 2000)
                    // Re-queries so the state holds the server's current balance before the stream
                    // resumes.
                    execQuery()
                    return@retryWhen true
                }
            }
            ?.collect { response ->
                _state.update {
                    when (val model = response.toResult()) {
                        is Result.Success -> {
                            val result = model.value.onWalletChanged.toInt()
                            generalStorage.setWalletBalance(result)
                            Result.Success(result)
                        }
                        is Result.Nothing -> Result.Nothing()
                        is Result.Failure -> Result.Failure(model.error)
                    }
                }
            }
    }

    /**
     * Only a message that is exactly 401 matches; "HTTP 401" or null gives false.
     */
    private fun is401Error(message: String?): Boolean =
        message?.toIntOrNull() == 401

    override fun destructor() {
        job.cancelChildren()
    }
}
