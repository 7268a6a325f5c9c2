/*
 * Parameterless FIREBASE-only event named log_out_detail_screen_viewed, kept as a single object.
 */
package com.selnetor.core_analytics_repository.data

object LogOutDetailScreenViewed : BaseAnalyticsEvent(
    name = "log_out_detail_screen_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
