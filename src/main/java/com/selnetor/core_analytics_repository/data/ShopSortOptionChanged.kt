package com.selnetor.core_analytics_repository.data

/**
 * Uses the same sort_option key as ShopSortButtonTapped, which keeps the values comparable.
 */
class ShopSortOptionChanged(
    sortOption: String,
) : BaseAnalyticsEvent(
    action = "shop_sort_option_changed",
    parameters = listOf("sort_option" to sortOption),
    sourceTypes = listOf(AnalyticsSourceType.FIREBASE),
)
