/*
 * Singleton event google_fit_subscribe_error, with no params, reported to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object GoogleFitSubscribeError : BaseAnalyticsEvent(
    name = "google_fit_subscribe_error",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
