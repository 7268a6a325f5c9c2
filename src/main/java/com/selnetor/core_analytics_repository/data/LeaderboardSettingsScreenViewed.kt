/*
 * Event for viewing leaderboard settings, with one boolean leaderboard_is_started passed as given,
 * tagged for FIREBASE only.
 */
package com.selnetor.core_analytics_repository.data

class LeaderboardSettingsScreenViewed(leaderboardIsStarted: Boolean) : BaseAnalyticsEvent(
    "leaderboard_settings_screen_viewed",
    params = listOf(
        "leaderboard_is_started" to leaderboardIsStarted
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
