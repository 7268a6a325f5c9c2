/*
 * Logs a view of the step-reward takeover with the tier value, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class StepRewardTakeoverViewed(stepRewardType: StepRewardAnalyticsType) : BaseAnalyticsEvent(
    "step_reward_takeover_viewed",
    params = listOf("step_reward_type" to stepRewardType.value),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
