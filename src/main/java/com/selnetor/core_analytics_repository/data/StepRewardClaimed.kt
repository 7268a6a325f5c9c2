/*
 * Logs a claimed step reward with its tier value. Unlike the Firebase-only step events, it is sent
 * to Firebase, Facebook and Adjust, and it passes a key argument.
 */
package com.selnetor.core_analytics_repository.data

class StepRewardClaimed(
    stepRewardType: StepRewardAnalyticsType
) : BaseAnalyticsEvent(
    "step_reward_claimed",
    key = "ADJUST_EVENT_TOKEN",
    params = listOf("step_reward_type" to stepRewardType.value),
    sources = listOf(
        AnalyticsSourceType.FIREBASE,
        AnalyticsSourceType.FACEBOOK,
        AnalyticsSourceType.ADJUST
    )
)
