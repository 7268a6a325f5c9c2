package com.selnetor.core_analytics_repository.data

/**
 * A singleton with no parameters, reused for each view of the diagnostics screen.
 */
object DiagnosticsScreenViewed : BaseAnalyticsEvent(
    enumName = "diagnostics_screen_viewed",
    toSources = listOf(AnalyticsSourceType.FIREBASE)
)
