/*
 * Singleton event create_account_tapped_facebook, with no params, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object CreateAccountTappedFacebook : BaseAnalyticsEvent(
    name = "create_account_tapped_facebook",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
