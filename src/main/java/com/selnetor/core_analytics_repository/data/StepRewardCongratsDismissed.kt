/*
 * Logs dismissal of the step-reward congrats screen with the tier value, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class StepRewardCongratsDismissed(stepRewardType: StepRewardAnalyticsType) : BaseAnalyticsEvent(
    "step_reward_congrats_dismissed",
    params = listOf("step_reward_type" to stepRewardType.value),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
