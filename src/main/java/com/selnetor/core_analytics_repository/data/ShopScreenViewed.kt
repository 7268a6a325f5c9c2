package com.selnetor.core_analytics_repository.data

/**
 * Sends the unread count as an Int. Zero is logged like any other value.
 */
class ShopScreenViewed(
    unreadOffers: Int,
) :
    BaseAnalyticsEvent(
        action = "shop_screen_viewed",
        parameters = listOf("unread_offers" to unreadOffers),
        sourceTypes = listOf(AnalyticsSourceType.FIREBASE),
    )
