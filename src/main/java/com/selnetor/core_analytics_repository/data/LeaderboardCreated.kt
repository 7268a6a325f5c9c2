/*
 * Event for a created leaderboard, carrying start_date and end_date as passed, tagged for
 * FIREBASE, FACEBOOK and ADJUST.
 */
package com.selnetor.core_analytics_repository.data

import java.util.Date

/**
 * Only this event and LeaderboardJoined in this package also pass a fixed key string.
 */
class LeaderboardCreated(startDate: Date, endDate: Date) : BaseAnalyticsEvent(
    "leaderboard_created",
    key = "6h02qx",
    params = listOf(
        "start_date" to startDate,
        "end_date" to endDate
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE, AnalyticsSourceType.FACEBOOK, AnalyticsSourceType.ADJUST)
)
