/*
 * Event confirm_step_source_cta_tapped that sends its selectedSource argument under the snake-case
 * key selected_source, to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class ConfirmStepSourceCTATapped(
    selectedSource: String
) : BaseAnalyticsEvent(
    name = "confirm_step_source_cta_tapped",
    params = listOf(
        "selected_source" to selectedSource
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
