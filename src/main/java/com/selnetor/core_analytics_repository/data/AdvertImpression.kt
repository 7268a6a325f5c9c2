/*
 * Keyed ad impression event, routed only to FACEBOOK and ADJUST providers.
 */
package com.selnetor.core_analytics_repository.data

object AdvertImpression: BaseAnalyticsEvent(
    name = "ad_impression",
    key = "ityier",
    sources = listOf(AnalyticsSourceType.FACEBOOK, AnalyticsSourceType.ADJUST)
)
