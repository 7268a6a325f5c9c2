/*
 * Singleton event leaderboard_invite_link_copied with no parameters, tagged for the FIREBASE
 * source only.
 */
package com.selnetor.core_analytics_repository.data

object LeaderboardInviteLinkCopied :
    BaseAnalyticsEvent("leaderboard_invite_link_copied", sources = listOf(AnalyticsSourceType.FIREBASE))
