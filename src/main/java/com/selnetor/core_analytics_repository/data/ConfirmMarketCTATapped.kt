/*
 * Event confirm_market_cta_tapped that carries the chosen market string under the camel-case key
 * selectedMarket, and goes to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class ConfirmMarketCTATapped(
    selectedMarket: String
) : BaseAnalyticsEvent(
    name = "confirm_market_cta_tapped",
    params = listOf(
        "selectedMarket" to selectedMarket
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
