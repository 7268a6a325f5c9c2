package com.selnetor.core_analytics_repository.data

/**
 * A singleton with no parameters, reused for every view of the home screen.
 */
object HomeScreenViewed : BaseAnalyticsEvent(
    enumName = "home_screen_viewed",
    toSources = listOf(AnalyticsSourceType.FIREBASE)
)
