/*
 * Singleton event leaderboard_join_button_tapped with no parameters, tagged for the FIREBASE
 * source only.
 */
package com.selnetor.core_analytics_repository.data

object LeaderboardJoinButtonTapped :
    BaseAnalyticsEvent("leaderboard_join_button_tapped", sources = listOf(AnalyticsSourceType.FIREBASE))
