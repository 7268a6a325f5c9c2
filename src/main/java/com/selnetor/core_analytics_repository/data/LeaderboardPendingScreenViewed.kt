/*
 * Event for viewing the pending screen, carrying start_date, end_date and member_count as passed,
 * FIREBASE only. It has the same params as LeaderboardPendingInviteScreenViewed; only the name
 * differs.
 */
package com.selnetor.core_analytics_repository.data

import java.util.Date

class LeaderboardPendingScreenViewed(startDate: Date, endDate: Date, memberCount: Int) : BaseAnalyticsEvent(
    "leaderboard_pending_screen_viewed",
    params = listOf(
        "start_date" to startDate,
        "end_date" to endDate,
        "member_count" to memberCount
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
