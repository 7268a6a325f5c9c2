/*
 * Event daily_reward_ad_viewed; wasRetry becomes the string "true" or "false" under was_retry, for
 * Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class DailyRewardAdViewed(
    wasRetry: Boolean
) : BaseAnalyticsEvent(
    name = "daily_reward_ad_viewed",
    params = listOf(
        "was_retry" to wasRetry.toString()
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
