/*
 * Sends the push-campaign subscription mutation through the inherited apiClient and turns the
 * response into a Result that carries the server's notifyMe flag. Failure and Nothing from
 * toResult are passed through unchanged.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.rewards.SubscribeUserToPushCampaignMutation
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result

class SubscribeUserToPushCampaignInteractor : BaseInteractor() {

    suspend fun subscribeUserToPushCampaign(): Result<Boolean> {
        return tryCatch {
            val response = apiClient.mutation(SubscribeUserToPushCampaignMutation())
            // If toggleNotifyMe or its notifyMe is null, the result is Success(false), not a
            // Failure.
            when (val result = response.toResult()) {
                is Result.Success -> Result.Success(result.value.toggleNotifyMe?.notifyMe ?: false)
                is Result.Nothing -> Result.Nothing()
                is Result.Failure -> Result.Failure(result.error)
            }
        }
    }
}
