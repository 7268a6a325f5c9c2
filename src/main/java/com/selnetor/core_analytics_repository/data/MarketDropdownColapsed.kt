/*
 * FIREBASE-only dropdown event with a single parameter, selectedMarket, whose key is camelCase,
 * not snake_case.
 */
package com.selnetor.core_analytics_repository.data

class MarketDropdownColapsed(selectedMarket: String): BaseAnalyticsEvent(
    name = "market_dropdown_colapsed",
    params = listOf("selectedMarket" to selectedMarket),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
