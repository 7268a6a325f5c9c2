/*
 * When the screen starts, logs a StepRewardTakeoverViewed event for the given type. A null type
 * logs nothing, and each later call logs the event again.
 */
package com.selnetor.feature_rewards.domain

import com.selnetor.core_analytics_repository.data.StepRewardAnalyticsType
import com.selnetor.core_analytics_repository.data.StepRewardTakeoverViewed

class MilestoneAchievedPopupViewModelImpl : MilestoneAchievedPopupViewModel() {

    override fun onScreenStarted(stepRewardAnalyticsType: StepRewardAnalyticsType?) {
        stepRewardAnalyticsType?.let {
            logAnalyticsEvent(StepRewardTakeoverViewed(it))
        }
    }

}
