/*
 * Function object that is true only for leaderboard rewards; usable as a filter lambda.
 */
package com.selnetor.feature_rewards.domain

import com.selnetor.feature_rewards.data.RewardType

internal object LeaderboardRewardPredicate : (RewardType) -> Boolean {
    override fun invoke(it: RewardType): Boolean {
        return it is RewardType.IconRewardType.LeaderboardReward
    }
}
