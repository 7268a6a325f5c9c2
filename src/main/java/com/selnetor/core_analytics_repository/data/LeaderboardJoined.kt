/*
 * Singleton join event with no params, tagged for FIREBASE, FACEBOOK and ADJUST, and passing a
 * fixed key string.
 */
package com.selnetor.core_analytics_repository.data

object LeaderboardJoined : BaseAnalyticsEvent(
    "leaderboard_joined",
    key = "ed7doq",
    sources = listOf(AnalyticsSourceType.FIREBASE, AnalyticsSourceType.FACEBOOK, AnalyticsSourceType.ADJUST)
)
