/*
 * Firebase-only event shop_screen_viewed; unreadOffers is sent as the Int unread_offers.
 */
package com.selnetor.core_analytics_repository.data

class ShopScreenViewed(
    unreadOffers: Int,
) :
    BaseAnalyticsEvent(
        name = "shop_screen_viewed",
        params = listOf("unread_offers" to unreadOffers),
        sources = listOf(AnalyticsSourceType.FIREBASE),
    )
