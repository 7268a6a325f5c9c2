/*
 * Singleton event create_enter_code_viewed, with no params, reported to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object CreateEnterCodeViewed : BaseAnalyticsEvent(
    name = "create_enter_code_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
