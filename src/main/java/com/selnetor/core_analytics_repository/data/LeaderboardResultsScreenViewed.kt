/*
 * Event for viewing leaderboard results, passing dates, member count, current position, total
 * steps and a reward flag, FIREBASE only.
 */
package com.selnetor.core_analytics_repository.data

import java.util.Date

/**
 * The params list keeps its six pairs in constructor order, so a new value needs both a parameter
 * and a pair here.
 */
class LeaderboardResultsScreenViewed(
    startDate: Date,
    endDate: Date,
    memberCount: Int,
    currentPosition: Int,
    totalSteps: Int,
    rewardAvailable: Boolean
) : BaseAnalyticsEvent(
    "leaderboard_results_screen_viewed",
    params = listOf(
        "start_date" to startDate,
        "end_date" to endDate,
        "member_count" to memberCount,
        "current_position" to currentPosition,
        "total_steps" to totalSteps,
        "reward_available" to rewardAvailable
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
