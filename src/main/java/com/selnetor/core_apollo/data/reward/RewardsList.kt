/*
 * One reward entry. type is nullable, which matches RewardKind.getReward returning null for
 * unknown names.
 */
package com.selnetor.core_apollo.data.reward

data class RewardsList(
    val type: RewardKind?,
    val rewardAmount: Int,
    val state: RewardStatus,
    val rank: Int?,
    val leaderboardId: String?,
    val leaderboardName: String?
)
