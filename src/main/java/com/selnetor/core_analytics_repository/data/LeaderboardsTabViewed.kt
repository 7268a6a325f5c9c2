/*
 * Parameterless FIREBASE-only event named leaderboards_tab_viewed, kept as a single object.
 */
package com.selnetor.core_analytics_repository.data

object LeaderboardsTabViewed : BaseAnalyticsEvent(
    name = "leaderboards_tab_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
