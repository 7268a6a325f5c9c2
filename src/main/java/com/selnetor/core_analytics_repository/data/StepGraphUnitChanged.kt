/*
 * Logs a steps-graph unit change with the unit string, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class StepGraphUnitChanged(unit: String) : BaseAnalyticsEvent(
    "steps_graph_unit_changed",
    params = listOf("unit" to unit),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
