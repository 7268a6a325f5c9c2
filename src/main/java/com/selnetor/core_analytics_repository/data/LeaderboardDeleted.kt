/*
 * Singleton event leaderboard_deleted with no parameters, tagged for the FIREBASE source only.
 */
package com.selnetor.core_analytics_repository.data

object LeaderboardDeleted : BaseAnalyticsEvent("leaderboard_deleted", sources = listOf(AnalyticsSourceType.FIREBASE))
