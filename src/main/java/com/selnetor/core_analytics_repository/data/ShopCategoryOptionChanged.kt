package com.selnetor.core_analytics_repository.data

/**
 * Carries no parameters, so the chosen category itself is not logged.
 */
object ShopCategoryOptionChanged :
    BaseAnalyticsEvent(
        action = "shop_category_option_changed",
        sourceTypes = listOf(AnalyticsSourceType.FIREBASE),
    )
