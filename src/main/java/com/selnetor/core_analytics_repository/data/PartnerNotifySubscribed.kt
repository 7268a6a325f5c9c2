/*
 * Singleton event partner_notify_subscribed, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object PartnerNotifySubscribed :
    BaseAnalyticsEvent(
        name = "partner_notify_subscribed",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
