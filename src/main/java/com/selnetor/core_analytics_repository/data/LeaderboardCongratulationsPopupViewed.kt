/*
 * Singleton event leaderboard_congratulations_popup_viewed with no parameters, tagged for the
 * FIREBASE source only.
 */
package com.selnetor.core_analytics_repository.data

object LeaderboardCongratulationsPopupViewed :
    BaseAnalyticsEvent("leaderboard_congratulations_popup_viewed", sources = listOf(AnalyticsSourceType.FIREBASE))
