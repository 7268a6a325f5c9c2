/*
 * Keyed ad click event, routed only to FACEBOOK and ADJUST providers.
 */
package com.selnetor.core_analytics_repository.data

object AdvertClicked : BaseAnalyticsEvent(
    name = "ad_click",
    key = "kpkjqb",
    sources = listOf(AnalyticsSourceType.FACEBOOK, AnalyticsSourceType.ADJUST)
)
