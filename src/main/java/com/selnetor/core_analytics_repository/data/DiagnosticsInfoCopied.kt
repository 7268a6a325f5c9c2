/*
 * Singleton event diagnostics_info_copied, with no params, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object DiagnosticsInfoCopied : BaseAnalyticsEvent(
    name = "diagnostics_info_copied",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
