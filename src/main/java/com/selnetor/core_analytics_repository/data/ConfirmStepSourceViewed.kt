/*
 * Event confirm_step_source_viewed that reports selectedSource under the snake-case key
 * selected_source, to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class ConfirmStepSourceViewed(
    selectedSource: String
) : BaseAnalyticsEvent(
    name = "confirm_step_source_viewed",
    params = listOf(
        "selected_source" to selectedSource
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
