/*
 * Singleton event skip_notifications_cta_tapped, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object SkipNotificationsCTATapped :
    BaseAnalyticsEvent(
        name = "skip_notifications_cta_tapped",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
