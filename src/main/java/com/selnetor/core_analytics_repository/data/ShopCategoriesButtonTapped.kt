package com.selnetor.core_analytics_repository.data

/**
 * The action text is the recorded event name, so changing its spelling starts a separate event.
 */
object ShopCategoriesButtonTapped :
    BaseAnalyticsEvent(
        action = "shop_categrories_button_tapped",
        sourceTypes = listOf(AnalyticsSourceType.FIREBASE),
    )
