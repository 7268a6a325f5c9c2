/*
 * Turns the claim-reward mutation result into a ClaimedReward, looking up the kind from the source
 * type's raw value.
 */
@file:JvmName("ClaimedRewardKt")

package com.selnetor.core_apollo.data.reward

import com.selnetor.core_apollo.rewards.ClaimRewardAndroidMutation

fun ClaimRewardAndroidMutation.ClaimReward.toClaimedReward(): ClaimedReward {
    return ClaimedReward(
        rewardAmount = amount.toInt(),
        rewardKind = RewardKind.getReward(source.type.rawValue)
    )
}
