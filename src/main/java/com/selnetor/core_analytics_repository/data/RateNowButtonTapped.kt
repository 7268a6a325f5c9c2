/*
 * Singleton event rate_now_button_tapped, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object RateNowButtonTapped :
    BaseAnalyticsEvent(
        name = "rate_now_button_tapped",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
