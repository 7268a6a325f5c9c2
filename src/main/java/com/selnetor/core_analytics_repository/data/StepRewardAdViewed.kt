/*
 * Logs a viewed step-reward ad. The reward tier is sent as its value string, and the retry flag is
 * sent as "true" or "false".
 */
package com.selnetor.core_analytics_repository.data

class StepRewardAdViewed(
    stepRewardType: StepRewardAnalyticsType,
    wasRetry: Boolean
) : BaseAnalyticsEvent(
    "step_reward_ad_viewed",
    params = listOf(
        "step_reward_type" to stepRewardType.value,
        "was_retry" to wasRetry.toString()
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
