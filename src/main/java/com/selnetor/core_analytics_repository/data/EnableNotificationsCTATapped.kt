package com.selnetor.core_analytics_repository.data

/**
 * Has no parameters; it records only the tap, with no permission outcome attached.
 */
object EnableNotificationsCTATapped : BaseAnalyticsEvent(
    enumName = "enable_notifications_cta_tapped",
    toSources = listOf(AnalyticsSourceType.FIREBASE)
)
