/*
 * Singleton event leaderboard_completed_popup_viewed with no parameters, tagged for the FIREBASE
 * source only.
 */
package com.selnetor.core_analytics_repository.data

object LeaderboardCompletedPopupViewed :
    BaseAnalyticsEvent("leaderboard_completed_popup_viewed", sources = listOf(AnalyticsSourceType.FIREBASE))
