/*
 * Singleton event create_account_tapped_email, with no params, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object CreateAccountTappedEmail : BaseAnalyticsEvent(
    name = "create_account_tapped_email",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
