/*
 * A single shared event with no parameters, logged when the streak-started screen is viewed and
 * sent to Firebase.
 */
package com.selnetor.core_analytics_repository.data

object StreakStartedScreenViewed : BaseAnalyticsEvent(
    "streak_started_screen_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
