/*
 * Logs a tap on the steps source button with the source string, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class StepsSourceButtonTapped(stepSource: String) : BaseAnalyticsEvent(
    "steps_source_button_tapped",
    params = listOf("step_source" to stepSource),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
