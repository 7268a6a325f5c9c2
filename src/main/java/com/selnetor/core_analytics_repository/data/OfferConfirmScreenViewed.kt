/*
 * Confirmation-screen event carrying the offer's name, Int cost, favorite flag and id. Unlike the
 * purchase tap, it passes no key and lists FIREBASE as its only source.
 */
package com.selnetor.core_analytics_repository.data

class OfferConfirmScreenViewed(
    offerName: String,
    offerCost: Int,
    isFavorite: Boolean,
    offerId: String
): BaseAnalyticsEvent(
    name = "offer_confirmation_screen_viewed",
    params = listOf(
        "offer_name" to offerName,
        "offer_cost" to offerCost,
        "is_favorite" to isFavorite,
        "offer_id" to offerId
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
