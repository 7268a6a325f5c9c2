package com.selnetor.core_analytics_repository.data

/**
 * wasRetry is sent as the string "true" or "false", not as a Boolean.
 */
class DailyRewardAdFailed(
    wasRetry: Boolean
) : BaseAnalyticsEvent(
    enumName = "daily_reward_ad_failed",
    params = listOf(
        "was_retry" to wasRetry.toString()
    ),
    toSources = listOf(AnalyticsSourceType.FIREBASE)
)
