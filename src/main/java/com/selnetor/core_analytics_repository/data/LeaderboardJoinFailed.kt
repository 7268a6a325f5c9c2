/*
 * Event for a failed join, sending the caller's error text under error, tagged for FIREBASE only.
 */
package com.selnetor.core_analytics_repository.data

class LeaderboardJoinFailed(error: String) : BaseAnalyticsEvent(
    "leaderboard_join_failed",
    params = listOf(
        "error" to error
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
