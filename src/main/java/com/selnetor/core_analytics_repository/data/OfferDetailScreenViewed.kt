/*
 * Detail-screen event carrying the offer's name, Int cost, favorite flag and id. Like the claim
 * and purchase events, it passes its own key string and lists FIREBASE, FACEBOOK and ADJUST as
 * sources.
 */
package com.selnetor.core_analytics_repository.data

class OfferDetailScreenViewed(
    offerName: String,
    offerCost: Int,
    isFavorite: Boolean,
    offerId: String
): BaseAnalyticsEvent(
    name = "offer_detail_screen_viewed",
    key = "5hwjf9",
    params = listOf(
        "offer_name" to offerName,
        "offer_cost" to offerCost,
        "is_favorite" to isFavorite,
        "offer_id" to offerId
    ),
    sources = listOf(
        AnalyticsSourceType.FIREBASE,
        AnalyticsSourceType.FACEBOOK,
        AnalyticsSourceType.ADJUST
    )
)
