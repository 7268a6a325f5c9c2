/*
 * FIREBASE-only order-details event that carries the offer's name, Int cost and id but, unlike the
 * offer screen events, no favorite flag.
 */
package com.selnetor.core_analytics_repository.data

class OrderDetailsScreenViewed(
    offerName: String,
    offerCost: Int,
    offerId: String
): BaseAnalyticsEvent(
    name = "order_details_screen_viewed",
    params = listOf(
        "offer_name" to offerName,
        "offer_cost" to offerCost,
        "offer_id" to offerId,
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
