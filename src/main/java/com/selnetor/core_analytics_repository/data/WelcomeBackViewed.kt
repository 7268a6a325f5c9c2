/*
 * A singleton event that passes no parameters and is routed only to Firebase.
 */
package com.selnetor.core_analytics_repository.data

object WelcomeBackViewed : BaseAnalyticsEvent(
    name = "welcome_back_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
