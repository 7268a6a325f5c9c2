package com.selnetor.feature_rewards.domain

import android.app.Activity
import com.selnetor.core_apollo.data.reward.RewardsData
import com.selnetor.core_utils.utils.FeatureFlagKey
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.isFlagEnabled
import com.selnetor.feature_rewards.data.RewardType
import kotlinx.coroutines.flow.update

/**
 * Applies the result of the rewards data operation to the ViewModel's state.
 * It updates the reward lists, screen state, and progress counters.
 *
 * @param rewardsList The newly fetched list of rewards.
 * @param result The wrapper containing the [RewardsData]; expected to be a [Result.Success].
 * @param isThereLeaderboardReward Whether a leaderboard reward exists.
 * @param leaderboardRewardsSize The size of the leaderboard rewards section.
 */
internal fun RewardsViewModelImpl.applyRewardsResult(
    rewardsList: List<RewardType>,
    result: Result<RewardsData>,
    isThereLeaderboardReward: Boolean,
    leaderboardRewardsSize: Int,
    activity: Activity,
) {

    // The result must be a Result.Success. Any other subtype makes this cast throw.
    _rewardCardsState.value = _rewardCardsState.value.copy(
        rewards = rewardsList.sortedBy { it.rewardKind },
        dailyRewardsCounter = with((result as Result.Success).value) {
            // The pair is (claimed, total). With the leaderboard flag off and a leaderboard reward
            // present, leaderboard rewards leave the total. For example, 10 total minus 2
            // leaderboard gives 8.
            claimedDailyRewards to
                    if (featureFlagManager.state.value.isFlagEnabled(
                            FeatureFlagKey.LeaderboardEnabledKey
                        ) || !isThereLeaderboardReward
                    ) {
                        totalDailyRewards
                    } else {
                        totalDailyRewards - leaderboardRewardsSize
                    }
        }
    )

    state.update {
        it.copy(
            rewardsLoaded = true,
            activePartnerAppReward = (result as Result.Success).value.activePartnerAppCampaign
        )
    }

    updateRewardsLoading()

    // This runs after the rewards list above has been replaced, so it works on the new sorted
    // rewards.
    recalculatedAchievedMilestone()

    updateStreakBonus(activity)

}
