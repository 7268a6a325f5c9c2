package com.selnetor.core_analytics_repository.data

/**
 * A singleton with no parameters. Only the tap itself is recorded, not the outcome.
 */
object RateNowButtonTapped :
    BaseAnalyticsEvent(
        action = "rate_now_button_tapped",
        sourceTypes = listOf(AnalyticsSourceType.FIREBASE),
    )
