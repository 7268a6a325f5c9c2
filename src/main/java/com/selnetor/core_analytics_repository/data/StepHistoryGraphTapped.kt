/*
 * Logs a tap on the step-history graph with the weekday text and the step count, which is passed
 * as an Int rather than a string.
 */
package com.selnetor.core_analytics_repository.data

class StepHistoryGraphTapped(weekday: String, numberOfSteps: Int) : BaseAnalyticsEvent(
    "steps_history_graph_tapped",
    params = listOf(
        "weekday" to weekday,
        "number_of_steps" to numberOfSteps
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
