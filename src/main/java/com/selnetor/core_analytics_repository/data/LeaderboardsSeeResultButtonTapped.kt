/*
 * Parameterless FIREBASE-only event named leaderboards_see_result_button_tapped, kept as a single
 * object.
 */
package com.selnetor.core_analytics_repository.data

object LeaderboardsSeeResultButtonTapped : BaseAnalyticsEvent(
    name = "leaderboards_see_result_button_tapped",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
