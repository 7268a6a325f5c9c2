/*
 * FIREBASE-only share-button event that carries the offer's name, Int cost, favorite flag and id,
 * with no key string passed.
 */
package com.selnetor.core_analytics_repository.data

class OfferShareButtonTapped(
    offerName: String,
    offerCost: Int,
    isFavorite: Boolean,
    offerId: String
): BaseAnalyticsEvent(
    name = "offer_share_button_tapped",
    params = listOf(
        "offer_name" to offerName,
        "offer_cost" to offerCost,
        "is_favorite" to isFavorite,
        "offer_id" to offerId
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
