/*
 * Event leaderboard_active_screen_viewed that records a leaderboard's start and end dates, days
 * remaining, member count, current position and total steps, in that param order, for Firebase
 * only.
 */
package com.selnetor.core_analytics_repository.data

import java.util.Date

/**
 * Both Date values are passed as java.util.Date objects, not formatted strings, and the four Int
 * values stay Ints.
 */
class LeaderboardActiveScreenViewed(
    startDate: Date,
    endDate: Date,
    daysRemaining: Int,
    memberCount: Int,
    currentPosition: Int,
    totalSteps: Int
) : BaseAnalyticsEvent(
    name = "leaderboard_active_screen_viewed",
    params = listOf(
        "start_date" to startDate,
        "end_date" to endDate,
        "days_remaining" to daysRemaining,
        "member_count" to memberCount,
        "current_position" to currentPosition,
        "total_steps" to totalSteps
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
