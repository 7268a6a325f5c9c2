/*
 * Event for tapping share results, carrying the five share-screen params plus share_image_type,
 * tagged for FIREBASE only.
 */
package com.selnetor.core_analytics_repository.data

import java.util.Date

/**
 * Unlike the entry-point enums elsewhere, shareImageType is a plain String, so whatever value the
 * caller passes is recorded.
 */
class LeaderboardShareResultsButtonTapped(
    startDate: Date,
    endDate: Date,
    memberCount: Int,
    currentPosition: Int,
    totalSteps: Int,
    shareImageType: String
) : BaseAnalyticsEvent(
    "leaderboard_share_results_button_tapped",
    params = listOf(
        "start_date" to startDate,
        "end_date" to endDate,
        "member_count" to memberCount,
        "current_position" to currentPosition,
        "total_steps" to totalSteps,
        "share_image_type" to shareImageType
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
