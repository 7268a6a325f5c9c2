/*
 * Firebase-only event shop_sort_button_tapped; the sortOption string is sent unchanged as
 * sort_option.
 */
package com.selnetor.core_analytics_repository.data

class ShopSortButtonTapped(
    sortOption: String,
) : BaseAnalyticsEvent(
    name = "shop_sort_button_tapped",
    params = listOf("sort_option" to sortOption),
    sources = listOf(AnalyticsSourceType.FIREBASE),
)
