/*
 * Singleton event rate_app_screen_viewed, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object RateAppScreenViewed :
    BaseAnalyticsEvent(
        name = "rate_app_screen_viewed",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
