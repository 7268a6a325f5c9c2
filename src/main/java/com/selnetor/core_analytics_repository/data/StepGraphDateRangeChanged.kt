/*
 * Logs a steps-graph date range change, sending the range as "date_range" to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class StepGraphDateRangeChanged(dateRange: String) : BaseAnalyticsEvent(
    "steps_graph_date_range_changed",
    params = listOf("date_range" to dateRange),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
