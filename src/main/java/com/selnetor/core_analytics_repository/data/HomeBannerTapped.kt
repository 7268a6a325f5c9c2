package com.selnetor.core_analytics_repository.data

/**
 * Has no parameters, so this event does not record which banner was tapped.
 */
object HomeBannerTapped : BaseAnalyticsEvent(
    enumName = "home_banner_tapped",
    toSources = listOf(AnalyticsSourceType.FIREBASE)
)
