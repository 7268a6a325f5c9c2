/*
 * Event daily_reward_tapped; isRewardAvailable is converted to the string "true" or "false" under
 * reward_available, for Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class DailyRewardTapped(
    isRewardAvailable: Boolean
) : BaseAnalyticsEvent(
    name = "daily_reward_tapped",
    params = listOf(
        "reward_available" to isRewardAvailable.toString()
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
