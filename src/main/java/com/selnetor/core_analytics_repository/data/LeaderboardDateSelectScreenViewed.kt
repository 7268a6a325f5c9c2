/*
 * Singleton event leaderboard_date_select_screen_viewed with no parameters, tagged for the
 * FIREBASE source only.
 */
package com.selnetor.core_analytics_repository.data

object LeaderboardDateSelectScreenViewed :
    BaseAnalyticsEvent("leaderboard_date_select_screen_viewed", sources = listOf(AnalyticsSourceType.FIREBASE))
