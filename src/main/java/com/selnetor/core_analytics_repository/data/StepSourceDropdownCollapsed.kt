/*
 * Logs the step-source dropdown collapsing, with the selected source string, sent to Firebase
 * only.
 */
package com.selnetor.core_analytics_repository.data

class StepSourceDropdownCollapsed(
    selectedSource: String
) : BaseAnalyticsEvent(
    "step_source_dropdown_collapsed",
    params = listOf("selected_source" to selectedSource),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
