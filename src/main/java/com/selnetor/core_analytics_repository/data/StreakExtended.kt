/*
 * Logs a streak extension with the streak day count, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class StreakExtended(streakDays: Int) : BaseAnalyticsEvent(
    "streak_extended",
    params = listOf("streak_days" to streakDays),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
