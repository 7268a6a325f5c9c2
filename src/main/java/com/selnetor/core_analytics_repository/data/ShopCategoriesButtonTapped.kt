/*
 * Singleton event with the name string below, targeting only FIREBASE, no params.
 */
package com.selnetor.core_analytics_repository.data

object ShopCategoriesButtonTapped :
    BaseAnalyticsEvent(
        name = "shop_categrories_button_tapped",
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
