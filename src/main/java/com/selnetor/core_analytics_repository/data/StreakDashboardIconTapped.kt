/*
 * Logs a tap on the dashboard streak icon with the current streak day count.
 */
package com.selnetor.core_analytics_repository.data

class StreakDashboardIconTapped(streakDays: Int) : BaseAnalyticsEvent(
    "streak_dashboard_icon_tapped",
    params = listOf("streak_days" to streakDays),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
