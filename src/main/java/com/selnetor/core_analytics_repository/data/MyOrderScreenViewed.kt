/*
 * FIREBASE-only event whose only parameter, number_of_orders, is an Int passed on as given with no
 * range check.
 */
package com.selnetor.core_analytics_repository.data

class MyOrderScreenViewed(numberOfOrders: Int): BaseAnalyticsEvent(
    name = "my_order_screen_viewed",
    params = listOf("number_of_orders" to numberOfOrders),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
