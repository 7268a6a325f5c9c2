/*
 * Singleton event create_account_tapped_google, with no params, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object CreateAccountTappedGoogle : BaseAnalyticsEvent(
    name = "create_account_tapped_google",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
