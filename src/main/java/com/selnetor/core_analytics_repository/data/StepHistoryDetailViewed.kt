/*
 * A single shared event with no parameters, logged when step history detail is viewed and sent to
 * Firebase.
 */
package com.selnetor.core_analytics_repository.data

object StepHistoryDetailViewed : BaseAnalyticsEvent(
    "steps_history_detail_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
