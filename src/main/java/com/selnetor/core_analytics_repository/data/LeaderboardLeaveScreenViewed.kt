/*
 * Singleton event leaderboard_leave_screen_viewed with no parameters, tagged for the FIREBASE
 * source only.
 */
package com.selnetor.core_analytics_repository.data

object LeaderboardLeaveScreenViewed :
    BaseAnalyticsEvent("leaderboard_leave_screen_viewed", sources = listOf(AnalyticsSourceType.FIREBASE))
