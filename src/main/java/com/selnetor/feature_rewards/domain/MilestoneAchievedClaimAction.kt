/*
 * Action for the claim button of a milestone popup: it sets a flag shared by every view model
 * instance, starts reward handling, and logs a tap event when an analytics type exists.
 */
package com.selnetor.feature_rewards.domain

import android.app.Activity
import com.selnetor.core_analytics_repository.data.StepRewardAnalyticsType
import com.selnetor.core_analytics_repository.data.StepRewardTakeoverClaimButtonTapped
import com.selnetor.feature_rewards.data.RewardType

internal class MilestoneAchievedClaimAction(
    private val viewModel: RewardsViewModelImpl,
    private val activity: Activity,
    private val rewardType: RewardType,
    private val stepRewardAnalyticsType: StepRewardAnalyticsType?
) : () -> Unit {

    override fun invoke() {
        // Set first, so the flag is already true by the time handleRewardEvent runs.
        RewardsViewModelImpl.shouldShowPopupOnEveryMilestoneAchieved = true
        viewModel.handleRewardEvent(activity, rewardType)
        // A null analytics type skips logging, while the claim still proceeds.
        stepRewardAnalyticsType?.let {
            viewModel.logAnalyticsEvent(
                StepRewardTakeoverClaimButtonTapped(it)
            )
        }
    }
}
