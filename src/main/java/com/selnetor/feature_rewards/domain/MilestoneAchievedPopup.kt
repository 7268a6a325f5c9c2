/*
 * Shows the milestone-achieved pop-up for the first available milestone reward in the current
 * reward cards. It runs only when the caller passes true and a flag shared through the view model
 * class is still set. Once the pop-up is requested it clears that flag, so later calls skip it
 * while the flag stays false.
 */
package com.selnetor.feature_rewards.domain

import android.app.Activity
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import com.selnetor.feature_rewards.data.RewardType

/**
 * Checks for available milestone rewards and shows the "milestone achieved" [PopupType] pop-up
 * if the condition is met.
 * @param shouldShow A flag indicating if the pop-up should be displayed.
 */
internal fun RewardsViewModelImpl.showMilestoneAchievedPopup(
    activity: Activity,
    shouldShow: Boolean
) {
    if (!shouldShow) return

    // Picks the first milestone in list order whose state is Available; with milestones [Claimed,
    // Available, Available], the second is chosen.
    val availableMilestoneReward =
        _rewardCardsState.value.rewards.filter { it is RewardType.IconRewardType.IconVideoRewardType.MilestoneReward }
            .firstOrNull { milestone ->
                milestone.rewardState.value is RewardState.Available
            }

    if (availableMilestoneReward == null) return

    if (RewardsViewModelImpl.shouldShowPopupOnEveryMilestoneAchieved) {

        val rewardAnalyticsType = getStepRewardAnalyticsType(availableMilestoneReward)

        // Line breaks in the reward name become spaces, so the name reads as one line in the
        // pop-up.
        popUpManager.popUp(
            popupType = PopupType.MilestoneAchieved(
                stepRewardType = rewardAnalyticsType,
                rewardName = stringsProvider.getString(availableMilestoneReward.rewardName)
                    .replace("\n", " "),
                rewardCoins = availableMilestoneReward.rewardAmount,
                onClickGetPoints = MilestoneAchievedClaimAction(
                    viewModel = this,
                    activity = activity,
                    rewardType = availableMilestoneReward,
                    stepRewardAnalyticsType = rewardAnalyticsType
                ),
                onDismissed = MilestoneAchievedDismissAction(
                    stepRewardAnalyticsType = rewardAnalyticsType,
                    viewModel = this
                ),
            )
        )

        // The flag is cleared only here, so a call that finds no available milestone leaves it set
        // for a later call.
        RewardsViewModelImpl.shouldShowPopupOnEveryMilestoneAchieved = false
    }
}
