/*
 * Singleton event leaderboard_leave_button_tapped with no parameters, tagged for the FIREBASE
 * source only.
 */
package com.selnetor.core_analytics_repository.data

object LeaderboardLeaveButtonTapped :
    BaseAnalyticsEvent("leaderboard_leave_button_tapped", sources = listOf(AnalyticsSourceType.FIREBASE))
