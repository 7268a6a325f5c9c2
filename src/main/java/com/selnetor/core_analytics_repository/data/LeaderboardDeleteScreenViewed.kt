/*
 * Singleton event leaderboard_delete_screen_viewed with no parameters, tagged for the FIREBASE
 * source only.
 */
package com.selnetor.core_analytics_repository.data

object LeaderboardDeleteScreenViewed :
    BaseAnalyticsEvent("leaderboard_delete_screen_viewed", sources = listOf(AnalyticsSourceType.FIREBASE))
