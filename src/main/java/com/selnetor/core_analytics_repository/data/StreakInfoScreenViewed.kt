/*
 * A single shared event with no parameters, logged when the streak info screen is viewed and sent
 * to Firebase.
 */
package com.selnetor.core_analytics_repository.data

object StreakInfoScreenViewed : BaseAnalyticsEvent(
    "streak_info_screen_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
