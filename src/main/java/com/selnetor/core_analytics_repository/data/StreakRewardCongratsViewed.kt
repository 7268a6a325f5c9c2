/*
 * Logs a view of the streak reward congrats screen with the streak day count as an Int.
 */
package com.selnetor.core_analytics_repository.data

class StreakRewardCongratsViewed(streakDays: Int) : BaseAnalyticsEvent(
    "streak_reward_congrats_viewed",
    params = listOf("streak_days" to streakDays),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
