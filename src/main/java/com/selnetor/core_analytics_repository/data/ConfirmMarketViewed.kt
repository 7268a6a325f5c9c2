/*
 * Event confirm_market_viewed that sends the selected market string under the camel-case key
 * selectedMarket, to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class ConfirmMarketViewed(
    selectedMarket: String
) : BaseAnalyticsEvent(
    name = "confirm_market_viewed",
    params = listOf(
        "selectedMarket" to selectedMarket
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
