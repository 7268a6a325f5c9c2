/*
 * Singleton event contact_us_button_tapped, with no params, reported to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object ContactUsButtonTapped : BaseAnalyticsEvent(
    name = "contact_us_button_tapped",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
