/*
 * Logs a drop in step count for a given source. The previous and new counts are sent as Ints, to
 * Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class StepsCountDecreased(
    stepsSource: String,
    fromStepsCount: Int,
    toStepsCount: Int
) : BaseAnalyticsEvent(
    "steps_count_decreased",
    params = listOf(
        "steps_source" to stepsSource,
        "from_steps_count" to fromStepsCount,
        "to_steps_count" to toStepsCount
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
