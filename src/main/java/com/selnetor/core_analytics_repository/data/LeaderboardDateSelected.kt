/*
 * Event built once per use, carrying the chosen start date under start_date, tagged for FIREBASE
 * only.
 */
package com.selnetor.core_analytics_repository.data

import java.util.Date

class LeaderboardDateSelected(startDate: Date) : BaseAnalyticsEvent(
    "leaderboard_date_selected",
    params = listOf(
        "start_date" to startDate
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
