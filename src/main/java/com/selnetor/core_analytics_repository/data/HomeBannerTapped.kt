/*
 * Singleton event home_banner_tapped, with no params, sent to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

object HomeBannerTapped : BaseAnalyticsEvent(
    name = "home_banner_tapped",
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
