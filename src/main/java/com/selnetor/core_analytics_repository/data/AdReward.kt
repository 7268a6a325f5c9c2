/*
 * Keyed ad reward event, routed only to FACEBOOK and ADJUST providers.
 */
package com.selnetor.core_analytics_repository.data

object AdReward : BaseAnalyticsEvent(
    name = "ad_reward",
    key = "t2f6gu",
    sources = listOf(AnalyticsSourceType.FACEBOOK, AnalyticsSourceType.ADJUST)
)
