/*
 * Logs dismissal of the step-reward takeover with the tier value, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class StepRewardTakeoverDismissed(stepRewardType: StepRewardAnalyticsType) : BaseAnalyticsEvent(
    "step_reward_takeover_dismissed",
    params = listOf("step_reward_type" to stepRewardType.value),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
