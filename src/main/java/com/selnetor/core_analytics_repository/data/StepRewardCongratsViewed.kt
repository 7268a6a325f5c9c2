/*
 * Logs a view of the step-reward congrats screen with the tier value, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class StepRewardCongratsViewed(stepRewardType: StepRewardAnalyticsType) : BaseAnalyticsEvent(
    "step_reward_congrats_viewed",
    params = listOf("step_reward_type" to stepRewardType.value),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
