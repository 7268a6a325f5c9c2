/*
 * Singleton event enable_notifications_cta_tapped, with no params, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object EnableNotificationsCTATapped : BaseAnalyticsEvent(
    name = "enable_notifications_cta_tapped",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
