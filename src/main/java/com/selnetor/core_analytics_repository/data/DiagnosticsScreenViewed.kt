/*
 * Singleton event diagnostics_screen_viewed, with no params, reported to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object DiagnosticsScreenViewed : BaseAnalyticsEvent(
    name = "diagnostics_screen_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
