/*
 * Singleton event leaderboard_not_now_button_tapped with no parameters, tagged for the FIREBASE
 * source only.
 */
package com.selnetor.core_analytics_repository.data

object LeaderboardNotNowButtonTapped :
    BaseAnalyticsEvent("leaderboard_not_now_button_tapped", sources = listOf(AnalyticsSourceType.FIREBASE))
