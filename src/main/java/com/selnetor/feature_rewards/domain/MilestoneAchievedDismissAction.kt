/*
 * Dismiss action for the milestone popup whose only effect is logging a dismissal event; with a
 * null analytics type nothing happens.
 */
package com.selnetor.feature_rewards.domain

import com.selnetor.core_analytics_repository.data.StepRewardAnalyticsType
import com.selnetor.core_analytics_repository.data.StepRewardTakeoverDismissed

internal class MilestoneAchievedDismissAction(
    private val stepRewardAnalyticsType: StepRewardAnalyticsType?,
    private val viewModel: RewardsViewModelImpl
) : () -> Unit {

    override fun invoke() {
        stepRewardAnalyticsType?.let {
            viewModel.logAnalyticsEvent(StepRewardTakeoverDismissed(it))
        }
    }
}
