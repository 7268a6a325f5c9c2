/*
 * Singleton event leaderboard_invite_share_button_tapped with no parameters, tagged for the
 * FIREBASE source only.
 */
package com.selnetor.core_analytics_repository.data

object LeaderboardInviteShareButtonTapped :
    BaseAnalyticsEvent("leaderboard_invite_share_button_tapped", sources = listOf(AnalyticsSourceType.FIREBASE))
