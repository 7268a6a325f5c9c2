package com.selnetor.core_analytics_repository.data

/**
 * A stateless singleton. Every tap logs the same action with no parameters.
 */
object PartnerNotifyButtonTapped :
    BaseAnalyticsEvent(
        action = "partner_notify_button_tapped",
        sourceTypes = listOf(AnalyticsSourceType.FIREBASE),
    )
