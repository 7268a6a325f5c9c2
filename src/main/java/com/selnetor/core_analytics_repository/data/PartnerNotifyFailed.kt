/*
 * Singleton event partner_notify_failed, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object PartnerNotifyFailed :
    BaseAnalyticsEvent(
        name = "partner_notify_failed",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
