/*
 * Event built once per use, carrying the given start date under start_date, tagged for FIREBASE
 * only.
 */
package com.selnetor.core_analytics_repository.data

import java.util.Date

class LeaderboardCreateFailed(startDate: Date) : BaseAnalyticsEvent(
    "leaderboard_create_failed",
    params = listOf(
        "start_date" to startDate
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
