/*
 * Singleton event leaderboard_renamed with no parameters, tagged for the FIREBASE source only.
 */
package com.selnetor.core_analytics_repository.data

object LeaderboardRenamed : BaseAnalyticsEvent("leaderboard_renamed", sources = listOf(AnalyticsSourceType.FIREBASE))
