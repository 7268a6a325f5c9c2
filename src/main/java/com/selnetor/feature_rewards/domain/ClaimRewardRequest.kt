/*
 * Claims a video reward for one user, then lets the view model react to the server response.
 */
package com.selnetor.feature_rewards.domain

import com.selnetor.feature_rewards.data.RewardType

internal class ClaimRewardRequest(
    private val viewModel: RewardsViewModelImpl,
    private val userId: String,
    private val rewardType: RewardType.IconRewardType.IconVideoRewardType
) {

    suspend fun execute() {
        val response = viewModel.rewardsInteractor.claimReward(
            userId, rewardType.rewardKind,
        )
        // The response and the original reward type both go back to the view model, which decides
        // what state to show.
        viewModel.checkResponseClaimedReward(response, rewardType)
    }
}
