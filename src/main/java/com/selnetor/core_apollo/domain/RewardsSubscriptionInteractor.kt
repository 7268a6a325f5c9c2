/*
 * Keeps the current rewards data in a state flow. execQuery loads it once through a GraphQL query,
 * and execSubscription then keeps it current from a bonus-changed subscription, reloading through
 * the query before each retry. Both paths map the raw response with toRewardsData and pass
 * Success, Nothing and Failure through unchanged, so collectors of state see one Result type.
 * getStepCampaignActivity reads the step campaign from that state into a file-level cache, and
 * destructor cancels the child coroutines of job.
 */
package com.selnetor.core_apollo.domain

import com.apollographql.apollo3.ApolloCall
import com.selnetor.core_apollo.data.reward.RewardsData
import com.selnetor.core_apollo.data.reward.StepCampaignActivity
import com.selnetor.core_apollo.domain.base.SubscriptionInteractor
import com.selnetor.core_apollo.rewards.GetBonusDataQuery
import com.selnetor.core_apollo.rewards.SubscribeOnBonusChangedSubscription
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_apollo.utils.toRewardsData
import com.selnetor.core_utils.utils.Result
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.update
import timber.log.Timber

class RewardsSubscriptionInteractor : SubscriptionInteractor() {
    companion object {
        private const val PLATFORM = "android"
    }

    /**
     * Holds the last built subscription call; each execSubscription call replaces it.
     */
    private var rewardsDataSubscription: ApolloCall<SubscribeOnBonusChangedSubscription.Data>? =
        null

    private val _state = MutableStateFlow<Result<RewardsData>>(Result.Nothing())
    val state: StateFlow<Result<RewardsData>> = _state

    /**
     * Starts at 10 and changes only through updatePointInviteFriendsState.
     */
    private val _pointInviteFriendsState = MutableStateFlow(10)
    val pointInviteFriendsState: StateFlow<Int> = _pointInviteFriendsState

    /**
     * Replaces state with one query result, where failures keep their error and a missing region
     * code is sent as an empty string.
     */
    override suspend fun execQuery() {
        _state.value = tryCatch {
            val query = GetBonusDataQuery(
                generalStorage.getUserRegionCode() ?: "",
                platform = PLATFORM,
                timezone = timezone.id,
            )
            val result = apiClient.query(query).toResult()

            when (result) {
                is Result.Success -> Result.Success(result.value.getBonusData.toRewardsData())
                is Result.Nothing -> Result.Nothing()
                is Result.Failure -> Result.Failure(result.error)
            }
        }
    }

    override suspend fun execSubscription() {
        rewardsDataSubscription = apiClient.subscription(
            subscription = SubscribeOnBonusChangedSubscription(
                generalStorage.getUserRegionCode() ?: "",
                PLATFORM,
                timezone = timezone.id,
            )
        )

        rewardsDataSubscription?.let {
            // The retryWhen attempt counts from zero, so the first retry runs at once, the second
            // after 2000 ms and the third after 4000 ms, and a fresh query refreshes state before
            // each resubscribe.
            it.toFlow().retryWhen { cause, attempt ->
                Timber.d("Retrying subscription: $attempt - $cause")
                // Stops retrying and rethrows the cause only when the error message parses as the
                // integer 401.
                if (cause.message.is401Error()) return@retryWhen false
                delay(2000 * attempt)
                execQuery()
                return@retryWhen true
            }.collect {
                // Each emission replaces state outright, and the previous value is ignored.
                _state.update { _ ->
                    val result = it.toResult()
                    val mappedResult = when (result) {
                        is Result.Success -> Result.Success(result.value.onBonusChanged.toRewardsData())
                        is Result.Nothing -> Result.Nothing()
                        is Result.Failure -> Result.Failure(result.error)
                    }

                    mappedResult
                }
            }
        }
    }

    private fun String?.is401Error(): Boolean {
        return this?.toIntOrNull() == 401
    }


    fun getStepCampaignActivity(): Result<StepCampaignActivity?> {
        // Once the shared cache is non-null, it is returned without reading state again.
        if (stepCampaignActivity != null) return Result.Success(stepCampaignActivity)

        val value = _state.value
        when (value) {
            is Result.Success -> {
                stepCampaignActivity =
                    (value as Result.Success<RewardsData>).value.activeStepCampaign

                return Result.Success(stepCampaignActivity)
            }

            is Result.Failure -> {
                return Result.Failure(Throwable((value as Result.Failure<RewardsData>).error))
            }

            is Result.Nothing -> return Result.Nothing()
        }
    }

    fun updatePointInviteFriendsState(pointValue: Int) {
        _pointInviteFriendsState.update { pointValue }
    }

    override fun destructor() {
        job.cancelChildren()
    }
}
