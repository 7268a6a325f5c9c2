/*
 * Claims and refreshes a reward streak through two apiClient mutations inside tryCatch, turning
 * successful data into ClaimedReward or StreakResponse. Neither method takes arguments, and
 * updateStreak sends only timezone.id from BaseInteractor.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.data.reward.ClaimedReward
import com.selnetor.core_apollo.data.reward.StreakResponse
import com.selnetor.core_apollo.rewards.ClaimStreakAndroidMutation
import com.selnetor.core_apollo.rewards.UpdateSteakAndroidMutation
import com.selnetor.core_apollo.type.TimezoneInput
import com.selnetor.core_apollo.utils.toClaimedStreak
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_apollo.utils.toStreakResponse
import com.selnetor.core_utils.utils.Result

class StreakInteractor : BaseInteractor() {

    suspend fun claimStreak(): Result<ClaimedReward> = tryCatch {
        val response = apiClient.mutation(ClaimStreakAndroidMutation())
        // Failure passes its error on unchanged and Nothing is rebuilt, so only Success data is
        // converted, with toClaimedStreak.
        when (val result = response.toResult()) {
            is Result.Success -> Result.Success(result.value.claimStreak.toClaimedStreak())
            is Result.Failure -> Result.Failure(result.error)
            is Result.Nothing -> Result.Nothing()
        }
    }

    suspend fun updateStreak(): Result<StreakResponse> = tryCatch {
        val response = apiClient.mutation(
            UpdateSteakAndroidMutation(TimezoneInput(timezone.id))
        )
        // This uses the same three-way mapping as claimStreak, applying toStreakResponse to the
        // updateStreak field.
        when (val result = response.toResult()) {
            is Result.Success -> Result.Success(result.value.updateStreak.toStreakResponse())
            is Result.Failure -> Result.Failure(result.error)
            is Result.Nothing -> Result.Nothing()
        }
    }
}
