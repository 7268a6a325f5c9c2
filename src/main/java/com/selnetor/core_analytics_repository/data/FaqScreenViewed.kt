package com.selnetor.core_analytics_repository.data

/**
 * A singleton with no parameters, shared by every view of the FAQ screen.
 */
object FaqScreenViewed : BaseAnalyticsEvent(
    enumName = "faq_screen_viewed",
    toSources = listOf(AnalyticsSourceType.FIREBASE)
)
