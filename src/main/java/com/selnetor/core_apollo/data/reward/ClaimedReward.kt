/*
 * Amount and optional kind of a reward the user has claimed.
 */
package com.selnetor.core_apollo.data.reward

data class ClaimedReward(
    val rewardAmount: Int,
    val rewardKind: RewardKind?
)
