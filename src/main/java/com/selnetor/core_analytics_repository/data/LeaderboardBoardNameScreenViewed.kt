package com.selnetor.core_analytics_repository.data

/**
 * A singleton with no parameters, unlike LeaderboardActiveScreenViewed, which carries six fields.
 */
object LeaderboardBoardNameScreenViewed : BaseAnalyticsEvent(
    enumName = "leaderboard_board_name_screen_viewed",
    toSources = listOf(AnalyticsSourceType.FIREBASE)
)
