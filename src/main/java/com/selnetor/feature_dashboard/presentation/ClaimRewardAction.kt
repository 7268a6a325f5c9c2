/*
 * Click handler, usable wherever a () -> Unit is expected, that either claims a steps reward or
 * explains the campaign. The reward state's readyForClaim flag picks the branch.
 */
package com.selnetor.feature_dashboard.presentation

import android.app.Activity
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import com.selnetor.feature_rewards.data.RewardType
import com.selnetor.feature_rewards.domain.RewardsViewModel
import com.selnetor.feature_rewards.domain.TwoAndHalfKStepsRewardState

internal class ClaimRewardAction(
    private val rewardState: TwoAndHalfKStepsRewardState,
    private val activity: Activity?,
    private val popUpManager: PopUpManager,
    private val rewardPoints: Int,
    private val rewardsViewModel: RewardsViewModel,
) : () -> Unit {
    override fun invoke() {
        when {
            // Claimable rewards go to the rewards view model as a dashboard video reward carrying
            // rewardPoints, and that call needs a non-null activity.
            rewardState.readyForClaim -> {
                // A claimable reward without an activity is silently ignored
                if (activity != null) {
                    rewardsViewModel.handleRewardEvent(
                        activity,
                        RewardType.DashboardItemVideoRewardType.TwoAndHalfKStepsReward(rewardPoints)
                    )
                }
            }

            else -> {
                // When the reward is not claimable, the same point count is shown as coins in the
                // step campaign info popup.
                popUpManager.popUp(
                    popupType = PopupType.StepCampaignInfo(rewardCoins = rewardPoints)
                )
            }
        }
    }
}
