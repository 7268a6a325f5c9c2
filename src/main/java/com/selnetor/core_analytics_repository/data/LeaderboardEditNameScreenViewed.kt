/*
 * Singleton event leaderboard_edit_name_screen_viewed with no parameters, tagged for the FIREBASE
 * source only.
 */
package com.selnetor.core_analytics_repository.data

object LeaderboardEditNameScreenViewed :
    BaseAnalyticsEvent("leaderboard_edit_name_screen_viewed", sources = listOf(AnalyticsSourceType.FIREBASE))
