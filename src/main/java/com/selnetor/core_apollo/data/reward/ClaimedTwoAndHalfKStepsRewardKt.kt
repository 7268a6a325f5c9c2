/*
 * Maps the step-campaign claim mutation result to an active-campaign Transaction.
 */
@file:JvmName("ClaimedTwoAndHalfKStepsRewardKt")

package com.selnetor.core_apollo.data.reward

import com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation

/**
 * The amount and dates are passed through as they are, and the campaign point is taken from the
 * nested source.
 */
fun ClaimStepCampaignRewardAndroidMutation.ClaimStepCampaignReward.toClaimedReward(): StepCampaignActivity.Active.Transaction {
    return StepCampaignActivity.Active.Transaction(
        amount = amount,
        stepCampaignPoint = source.stepCampaignPoint,
        createdAt = createdAt,
        actionDate = actionDate
    )
}
