/*
 * FIREBASE-only event for favoriting an offer that carries only its name and id, without cost or
 * favorite flag.
 */
package com.selnetor.core_analytics_repository.data

class OfferFavorited(
    offerName: String,
    offerId: String
): BaseAnalyticsEvent(
    name = "offer_favorited",
    params = listOf(
        "offer_name" to offerName,
        "offer_id" to offerId
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
