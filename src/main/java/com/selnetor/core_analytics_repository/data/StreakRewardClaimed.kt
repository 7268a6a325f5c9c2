/*
 * Logs a streak reward claim with the streak day count, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class StreakRewardClaimed(streakDays: Int) : BaseAnalyticsEvent(
    "streak_reward_claimed",
    params = listOf("streak_days" to streakDays),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
