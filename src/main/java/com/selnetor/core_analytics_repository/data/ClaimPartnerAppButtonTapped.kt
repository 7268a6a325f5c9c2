/*
 * Singleton event claim_partner_app_button_tapped, with no params, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object ClaimPartnerAppButtonTapped : BaseAnalyticsEvent(
    name = "claim_partner_app_button_tapped",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
