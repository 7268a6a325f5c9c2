/*
 * Event daily_reward_ad_failed; wasRetry is sent as the string "true" or "false" under was_retry,
 * to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class DailyRewardAdFailed(
    wasRetry: Boolean
) : BaseAnalyticsEvent(
    name = "daily_reward_ad_failed",
    params = listOf(
        "was_retry" to wasRetry.toString()
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
