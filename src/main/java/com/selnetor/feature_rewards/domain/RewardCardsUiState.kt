/*
 * Holds the reward list, a pair of daily counters and a loading flag that starts true. The
 * filtered lists are derived from rewards when the object is built. Only icon rewards go into
 * them, and a reward tagged both DAILY and SOCIAL appears in both lists.
 */
package com.selnetor.feature_rewards.domain

import com.selnetor.feature_rewards.data.LocationReward
import com.selnetor.feature_rewards.data.RewardType

data class RewardCardsUiState(
    override val rewards: List<RewardType> = emptyList(),
    val dailyRewardsCounter: Pair<Int, Int> = 0 to 0,
    val isLoading: Boolean = true
) : RewardsUiState {
    companion object {
        const val REWARDS_IN_ONE_ROW = 4
    }

    /**
     * These are stored properties, not getters, so they are computed once per instance; copy()
     * builds a new instance and recomputes them.
     */
    val rewardsDailyAndSocial: List<RewardType.IconRewardType> =
        rewards
            .filterIsInstance<RewardType.IconRewardType>()

    val rewardsDaily: List<RewardType.IconRewardType> =
        rewardsDailyAndSocial.filter {
            it.localeReward.contains(LocationReward.DAILY)
        }

    val rewardsSocial: List<RewardType.IconRewardType> =
        rewardsDailyAndSocial.filter {
            it.localeReward.contains(LocationReward.SOCIAL)
        }
}
