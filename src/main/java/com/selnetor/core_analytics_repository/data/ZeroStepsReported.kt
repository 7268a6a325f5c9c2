/*
 * A Firebase-only event that maps each constructor argument to one named parameter.
 */
package com.selnetor.core_analytics_repository.data

import java.util.Date

class ZeroStepsReported(
    stepsSource: String,
    stepsAmount: Int,
    lastSyncDailyStepsAmount: Int,
    lastSyncDate: Date?
) : BaseAnalyticsEvent(
    name = "zero_steps_reported",
    params = listOf(
        "steps_source" to stepsSource,
        "steps_amount" to stepsAmount,
        "last_sync_daily_steps_amount" to lastSyncDailyStepsAmount,
        "last_sync_date" to (lastSyncDate ?: "null")
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
