/*
 * FIREBASE-only event for removing a favorite that carries only the offer's name and id, mirroring
 * offer_favorited.
 */
package com.selnetor.core_analytics_repository.data

class OfferUnFavorited(
    offerName: String,
    offerId: String
): BaseAnalyticsEvent(
    name = "offer_unfavorited",
    params = listOf(
        "offer_name" to offerName,
        "offer_id" to offerId
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
