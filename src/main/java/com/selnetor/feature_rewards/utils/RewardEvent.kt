/*
 * Sealed set of reward events: load an ad or claim a reward for a type, or report an error
 * message.
 */
package com.selnetor.feature_rewards.utils

import com.selnetor.feature_rewards.data.RewardType

sealed class RewardEvent {

    data class LoadAd(val rewardType: RewardType) : RewardEvent()

    data class ClaimReward(val rewardType: RewardType) : RewardEvent()

    data class ClaimRewardError(val errorMessage: String) : RewardEvent()
}
