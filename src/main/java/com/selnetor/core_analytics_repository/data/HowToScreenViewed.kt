/*
 * Singleton event how_to_screen_viewed, with no params, reported to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object HowToScreenViewed : BaseAnalyticsEvent(
    name = "how_to_screen_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
