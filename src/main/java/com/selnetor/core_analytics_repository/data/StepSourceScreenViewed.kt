/*
 * A single shared event with no parameters, logged when the step source screen is viewed and sent
 * to Firebase.
 */
package com.selnetor.core_analytics_repository.data

object StepSourceScreenViewed : BaseAnalyticsEvent(
    "step_source_screen_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
