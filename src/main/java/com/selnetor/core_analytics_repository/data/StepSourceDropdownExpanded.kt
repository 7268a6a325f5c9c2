/*
 * Logs the step-source dropdown expanding, with the selected source string, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class StepSourceDropdownExpanded(
    selectedSource: String
) : BaseAnalyticsEvent(
    "step_source_dropdown_expanded",
    params = listOf("selected_source" to selectedSource),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
