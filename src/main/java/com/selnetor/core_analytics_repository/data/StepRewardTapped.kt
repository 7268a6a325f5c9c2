/*
 * Logs a step-reward tap with the tier value and the availability flag. The flag is sent as
 * "reward_available", either "true" or "false".
 */
package com.selnetor.core_analytics_repository.data

class StepRewardTapped(
    isRewardAvailable: Boolean,
    stepRewardType: StepRewardAnalyticsType
) : BaseAnalyticsEvent(
    "step_reward_tapped",
    params = listOf(
        "reward_available" to isRewardAvailable.toString(),
        "step_reward_type" to stepRewardType.value
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
