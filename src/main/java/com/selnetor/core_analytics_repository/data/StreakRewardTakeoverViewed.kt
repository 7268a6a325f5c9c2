/*
 * Logs a view of the streak reward takeover with the streak day count as an Int.
 */
package com.selnetor.core_analytics_repository.data

class StreakRewardTakeoverViewed(streakDays: Int) : BaseAnalyticsEvent(
    "streak_reward_takeover_viewed",
    params = listOf("streak_days" to streakDays),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
