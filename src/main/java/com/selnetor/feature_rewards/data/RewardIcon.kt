/*
 * Reward icon source: a local drawable id or a remote image URL.
 */
package com.selnetor.feature_rewards.data

sealed class RewardIcon {
    class LocalRewardIcon(val resId: Int) : RewardIcon()
    class RemoteRewardIcon(val url: String) : RewardIcon()
}
