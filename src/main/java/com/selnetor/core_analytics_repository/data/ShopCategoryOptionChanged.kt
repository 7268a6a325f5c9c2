/*
 * Singleton event shop_category_option_changed, targeting only FIREBASE, with no params.
 */
package com.selnetor.core_analytics_repository.data

object ShopCategoryOptionChanged :
    BaseAnalyticsEvent(
        name = "shop_category_option_changed",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
