/*
 * A single shared event with no parameters, logged when the broken-streak screen is viewed and
 * sent to Firebase.
 */
package com.selnetor.core_analytics_repository.data

object StreakBrokenScreenViewed : BaseAnalyticsEvent(
    "streak_broken_screen_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
