/*
 * Singleton event leaderboard_rename_button_tapped with no parameters, tagged for the FIREBASE
 * source only.
 */
package com.selnetor.core_analytics_repository.data

object LeaderboardRenameButtonTapped :
    BaseAnalyticsEvent("leaderboard_rename_button_tapped", sources = listOf(AnalyticsSourceType.FIREBASE))
