package com.selnetor.core_analytics_repository.data

/**
 * The sort option string is passed through verbatim, so callers decide its format.
 */
class ShopSortButtonTapped(
    sortOption: String,
) : BaseAnalyticsEvent(
    action = "shop_sort_button_tapped",
    parameters = listOf("sort_option" to sortOption),
    sourceTypes = listOf(AnalyticsSourceType.FIREBASE),
)
