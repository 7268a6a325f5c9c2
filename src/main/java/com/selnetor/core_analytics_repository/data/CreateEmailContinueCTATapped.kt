/*
 * Singleton event create_email_continue_cta_tapped, with no params, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object CreateEmailContinueCTATapped : BaseAnalyticsEvent(
    name = "create_email_continue_cta_tapped",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
