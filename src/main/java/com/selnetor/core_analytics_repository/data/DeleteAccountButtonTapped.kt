/*
 * Singleton event delete_account_button_tapped, with no params, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object DeleteAccountButtonTapped : BaseAnalyticsEvent(
    name = "delete_account_button_tapped",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
