package com.selnetor.feature_rewards.domain

import android.app.Activity
import com.selnetor.core_apollo.data.reward.RewardsData
import com.selnetor.core_utils.utils.FeatureFlagKey
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.isFlagEnabled
import com.selnetor.feature_rewards.data.RewardType
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

/**
 * Applies the result of the rewards data operation to the ViewModel's state.
 * It updates the reward lists, screen state, and progress counters.
 *
 * @param rewardsList The newly fetched list of rewards.
 * @param result The wrapper containing the [RewardsData]; expected to be a [Result.Success].
 * @param isThereLeaderboardReward A Ref indicating if a leaderboard reward exists.
 * @param leaderboardRewardsSize A Ref containing the size of the leaderboard rewards section.
 */
internal fun RewardsViewModelImpl.applyRewardsResult(
    rewardsList: List<RewardType>,
    result: Result<RewardsData>,
    isThereLeaderboardReward: Ref.BooleanRef,
    leaderboardRewardsSize: Ref.IntRef,
    activity: Activity,
) {

    // The result must be a Result.Success. Any other subtype makes this cast throw.
    _rewardCardsState.value = _rewardCardsState.value.copy(
        rewards = rewardsList.sortedBy { it.rewardKind },
        dailyProgress = with((result as Result.Success).value) {
            // The pair is (claimed, total). With the leaderboard flag off and a leaderboard reward
            // present, leaderboard rewards leave the total. For example, 10 total minus 2
            // leaderboard gives 8.
            claimedDailyRewards to
                    if (isFlagEnabled(
                            featureFlagManager.state.value,
                            FeatureFlagKey.LeaderboardEnabledKey
                        ) || !isThereLeaderboardReward.element
                    ) {
                        totalDailyRewards
                    } else {
                        totalDailyRewards - leaderboardRewardsSize.element
                    }
        }
    )

    state.update {
        it.copy(
            isLoaded = true,
            activePartnerAppCampaign = (result as Result.Success).value.activePartnerAppCampaign
        )
    }

    updateRewardsLoading()

    // This runs after the rewards list above has been replaced, so it works on the new sorted
    // rewards.
    recalculatedAchievedMilestone()

    updateStreakBonus(activity)

}
