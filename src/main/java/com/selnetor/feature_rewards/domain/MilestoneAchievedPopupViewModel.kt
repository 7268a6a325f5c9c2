/*
 * Contract for the milestone popup view model: a single callback for when the screen starts, which
 * receives an optional step-reward analytics type.
 */
package com.selnetor.feature_rewards.domain

import com.selnetor.core_analytics_repository.data.StepRewardAnalyticsType
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel

abstract class MilestoneAchievedPopupViewModel : BaseViewModel() {
    abstract fun onScreenStarted(stepRewardAnalyticsType: StepRewardAnalyticsType?)
}
