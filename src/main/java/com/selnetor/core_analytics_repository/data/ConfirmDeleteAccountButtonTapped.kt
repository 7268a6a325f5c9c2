/*
 * Singleton event confirm_delete_account_button_tapped, with no params, reported to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object ConfirmDeleteAccountButtonTapped : BaseAnalyticsEvent(
    name = "confirm_delete_account_button_tapped",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
