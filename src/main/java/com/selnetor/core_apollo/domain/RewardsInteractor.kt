/*
 * Handles the user's reward features over GraphQL: one query checks push-campaign notification
 * subscription and two mutations claim rewards, each run inside tryCatch. Both claim requests are
 * stamped with the interactor's timezone id and can forward an optional retry callback to the
 * client. A successful step-campaign claim also records its transaction on stepCampaignActivity,
 * but only while that activity is active.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.data.reward.ClaimedReward
import com.selnetor.core_apollo.data.reward.RewardKind
import com.selnetor.core_apollo.data.reward.RewardKind.Companion.toRewardSourceType
import com.selnetor.core_apollo.data.reward.StepCampaignActivity
import com.selnetor.core_apollo.data.reward.toClaimedReward
import com.selnetor.core_apollo.rewards.ClaimRewardAndroidMutation
import com.selnetor.core_apollo.rewards.GetIsSubscribeToPushCampaignQuery
import com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation
import com.selnetor.core_apollo.type.ClaimRewardInput
import com.selnetor.core_apollo.type.ClaimStepCampaignRewardInput
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result

@Suppress("unused")
class RewardsInteractor : BaseInteractor(true) {

    suspend fun getIsSubscribeToPushCampaign() = tryCatch {
        val result = apiClient
            .query(GetIsSubscribeToPushCampaignQuery())
            .toResult()
        // A missing notifyMe value counts as not subscribed, so success always yields a non-null
        // Boolean.
        when (result) {
            is Result.Success -> Result.Success(result.value.me.notifyMe ?: false)
            is Result.Nothing -> Result.Nothing()
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    suspend fun claimReward(
        userId: String,
        rewardType: RewardKind?,
        isRetryClaimReward: (suspend () -> Unit)? = null,
    ) = tryCatch {
        // The failure is built once so that both early exits return the same error. Its message
        // shows "null" when rewardType itself is null.
        val unknownReward =
            Result.Failure<ClaimedReward>(Exception("Claim unknown reward attempt: ${rewardType?.type}"))
        rewardType ?: return@tryCatch unknownReward
        // A reward kind that toRewardSourceType cannot map is rejected the same way as a missing
        // one, before any request is sent.
        val type = rewardType.toRewardSourceType() ?: return@tryCatch unknownReward
        // timezone comes from the interactor's timezone, not from the caller.
        val input = ClaimRewardInput(userId = userId, sourceType = type, timezone = timezone.id)
        val result = apiClient
            .mutation(ClaimRewardAndroidMutation(input), isRetryClaimReward = isRetryClaimReward)
            .toResult()

        // On success, the claimReward payload is converted to a ClaimedReward, and other results
        // are retyped.
        when (result) {
            is Result.Success -> Result.Success(result.value.claimReward.toClaimedReward())
            is Result.Failure -> Result.Failure(result.error)
            is Result.Nothing -> Result.Nothing()
        }
    }

    suspend fun claimStepCampaignReward(
        userId: String,
        campaignId: String,
        isRetryClaimStepCampaignReward: (suspend () -> Unit)? = null,
    ) = tryCatch {
        // The step campaign is identified by campaignId, and the timezone is taken from the
        // interactor, as in claimReward.
        val input = ClaimStepCampaignRewardInput(userId = userId,
            stepCampaignId = campaignId,
            timezone = timezone.id)
        // The step-campaign callback is passed through the same isRetryClaimReward parameter that
        // claimReward uses.
        val result = apiClient
            .mutation(ClaimStepCampaignRewardAndroidMutation(input),
                isRetryClaimReward = isRetryClaimStepCampaignReward)
            .toResult()

        when (result) {
            is Result.Success -> {
                val transaction = result.value.claimStepCampaignReward.toClaimedReward()
                // Only an active campaign keeps track of its latest transaction
                val oldActivity = stepCampaignActivity
                if (oldActivity is StepCampaignActivity.Active) {
                    // copy changes only lastTransaction. Any non-active activity is left
                    // untouched, and the claim still succeeds.
                    stepCampaignActivity = oldActivity.copy(lastTransaction = transaction)
                }
                // The same transaction that was stored on the activity is returned to the caller.
                Result.Success(transaction)
            }
            is Result.Failure -> Result.Failure(result.error)
            is Result.Nothing -> Result.Nothing()
        }
    }
}
