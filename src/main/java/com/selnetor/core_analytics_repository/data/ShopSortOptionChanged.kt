/*
 * Firebase-only event shop_sort_option_changed; the sortOption string is sent unchanged as
 * sort_option.
 */
package com.selnetor.core_analytics_repository.data

class ShopSortOptionChanged(
    sortOption: String,
) : BaseAnalyticsEvent(
    name = "shop_sort_option_changed",
    params = listOf("sort_option" to sortOption),
    sources = listOf(AnalyticsSourceType.FIREBASE),
)
