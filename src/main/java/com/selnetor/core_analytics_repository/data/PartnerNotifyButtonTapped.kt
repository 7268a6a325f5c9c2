/*
 * Singleton event partner_notify_button_tapped, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object PartnerNotifyButtonTapped :
    BaseAnalyticsEvent(
        name = "partner_notify_button_tapped",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
