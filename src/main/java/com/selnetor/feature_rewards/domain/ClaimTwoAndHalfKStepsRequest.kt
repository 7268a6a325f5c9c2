/*
 * Claims a step-campaign reward for one user and campaign, then hands the result to the view
 * model.
 */
package com.selnetor.feature_rewards.domain

import com.selnetor.feature_rewards.data.RewardType

internal class ClaimTwoAndHalfKStepsRequest(
    private val viewModel: RewardsViewModelImpl,
    private val userId: String,
    private val campaignId: String,
    private val rewardType: RewardType
) {

    suspend fun execute() {
        val response = viewModel.rewardsInteractor.claimStepCampaignReward(
            userId,
            campaignId
        )
        // The reward type is never sent to the server; it only travels along so the view model can
        // interpret the response.
        viewModel.checkResponseClaimTwoAndHalfKSteps(response, rewardType)
    }
}
