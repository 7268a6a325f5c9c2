/*
 * Turns a rewards subscription result into the reward list the view model shows. On success, raw
 * rewards are mapped to RewardType and the invite point amounts are stored in state and the
 * subscription interactor. Claimed rewards are then dropped, except partner app campaign ones, and
 * accept-invite rewards are always dropped. Feature flags decide the leaderboard, survey and
 * play-to-earn entries. The final list and leaderboard info go to applyRewardsResult on the main
 * dispatcher, while a failure ends loading before the error is processed.
 */
package com.selnetor.feature_rewards.domain

import android.app.Activity
import com.selnetor.core_apollo.data.reward.RewardKind
import com.selnetor.core_apollo.data.reward.RewardsData
import com.selnetor.core_utils.utils.FeatureFlagKey
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.isFlagEnabled
import com.selnetor.core_utils.utils.processErrorMessage
import com.selnetor.feature_rewards.data.RewardType
import com.selnetor.feature_rewards.data.RewardType.IconRewardType
import com.selnetor.feature_rewards.data.toRewardType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun RewardsViewModelImpl.subscribeRewardsLambda(
    scope: CoroutineScope,
    result: Result<RewardsData>,
    activity: Activity
) {
    when (result) {
        is Result.Success -> {
            var filteredRewardsList: MutableList<RewardType> = mutableListOf()
            var isLeaderboardEnabled = false
            var leaderboardRewardCount = 0
            val data = result.value

            filteredRewardsList =
                data.rewardsList.mapNotNull {
                    // mapNotNull drops every raw reward for which toRewardType returns null.
                    it.toRewardType(
                        activePartnerAppCampaign = data.activePartnerAppCampaign,
                        leaderboardBadgeCount = data.leaderboardBadgeCount
                    )
                }.toMutableList()
            // Unfiltered rewards, used to check whether a leaderboard reward exists at all
            val allRewards: List<RewardType> = filteredRewardsList

            // Only the first invite-a-friend reward is used; its amount goes to both the UI state
            // and the subscription interactor.
            filteredRewardsList.firstOrNull { it is IconRewardType.InviteAFriend }?.let {
                state.update { currentState ->
                    currentState.copy(userInvitePoint = it.rewardAmount)
                }
                rewardsSubscriptionInteractor.updatePointInviteFriendsState(it.rewardAmount)
            }

            // Read before the filter below, so the amount is kept even if this reward is removed
            // from the shown list.
            filteredRewardsList.firstOrNull { it is IconRewardType.AcceptInvite }?.let {
                state.update { currentState ->
                    currentState.copy(acceptInvitePoint = it.rewardAmount)
                }
            }

            // For all rewards apart from partner apps campaign
            //  if reward is already claimed we should not show it in the UI
            filteredRewardsList = filteredRewardsList.filter {
                (it.rewardState.value != RewardState.Claimed ||
                        it.rewardKind == RewardKind.PARTNERS_APP_CAMPAIGN)
                        && it.rewardKind != RewardKind.ACCEPT_INVITE
            }.toMutableList()

            // Uses the full list, so a claimed leaderboard reward still marks the leaderboard as
            // present, while the count uses the filtered list and excludes claimed ones.
            isLeaderboardEnabled =
                allRewards.find { it is IconRewardType.LeaderboardReward } != null
            leaderboardRewardCount =
                filteredRewardsList.count { it.rewardKind == RewardKind.LEADERBOARD_REWARD }

            // The count above is taken before this removal, so it can be non-zero even when the
            // flag is off.
            if (!featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.LeaderboardEnabledKey)) {
                filteredRewardsList.removeIf { it.rewardKind == RewardKind.LEADERBOARD_REWARD }
            }

            // Awaited right away, so the survey decision is made before the list is applied.
            val surveyAvailable = scope.async {
                checkSurveyAvailability()
            }

            val isSurveyAvailable = surveyAvailable.await()
            val enabled = featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.SurveyRewardsEnabledKey)
            // The survey and play-to-earn entries are appended after the server rewards, in that
            // order.
            if (isSurveyAvailable && enabled) {
                filteredRewardsList.add(IconRewardType.SurveyReward())
            }

            val isPlayToEarnBonusEnabled = featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.PlayToEarnBonusEnabled)
            if (isPlayToEarnBonusEnabled) {
                filteredRewardsList.add(IconRewardType.PlayToEarn())
            }

            // Called on the main dispatcher.
            withContext(Dispatchers.Main) {
                applyRewardsResult(
                    rewardsList = filteredRewardsList,
                    result = result,
                    isThereLeaderboardReward = isLeaderboardEnabled,
                    leaderboardRewardsSize = leaderboardRewardCount,
                    activity = activity
                )
            }
        }

        is Result.Failure -> {
            // Loading is ended on the main dispatcher before the error is processed;
            // Result.Nothing changes nothing.
            withContext(Dispatchers.Main) {
                finishRewardsLoading()
            }

            processErrorMessage(result)
        }

        is Result.Nothing -> {}
    }
}
