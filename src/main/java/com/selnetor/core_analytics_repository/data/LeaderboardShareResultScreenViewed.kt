/*
 * Event for the share result screen, carrying the first five params of
 * LeaderboardResultsScreenViewed but no reward_available, FIREBASE only.
 */
package com.selnetor.core_analytics_repository.data

import java.util.Date

/**
 * Each Date and Int goes into params exactly as passed, with no range or ordering check here.
 */
class LeaderboardShareResultScreenViewed(
    startDate: Date,
    endDate: Date,
    memberCount: Int,
    currentPosition: Int,
    totalSteps: Int
) : BaseAnalyticsEvent(
    "leaderboard_share_result_screen_viewed",
    params = listOf(
        "start_date" to startDate,
        "end_date" to endDate,
        "member_count" to memberCount,
        "current_position" to currentPosition,
        "total_steps" to totalSteps
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
