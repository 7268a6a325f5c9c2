package com.selnetor.core_analytics_repository.data

/**
 * Singleton event leaderboard_board_name_screen_viewed, with no params, reported to Firebase only.
 */
object LeaderboardBoardNameScreenViewed : BaseAnalyticsEvent(
    name = "leaderboard_board_name_screen_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
