/*
 * Singleton event create_account_viewed, with no params, reported to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object CreateAccountViewed : BaseAnalyticsEvent(
    name = "create_account_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
