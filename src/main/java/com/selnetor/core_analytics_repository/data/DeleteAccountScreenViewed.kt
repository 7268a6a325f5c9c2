/*
 * Singleton event delete_account_screen_viewed, with no params, reported to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object DeleteAccountScreenViewed : BaseAnalyticsEvent(
    name = "delete_account_screen_viewed",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
