/*
 * Singleton event home_screen_viewed, with no params, reported to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object HomeScreenViewed : BaseAnalyticsEvent(
    name = "home_screen_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
