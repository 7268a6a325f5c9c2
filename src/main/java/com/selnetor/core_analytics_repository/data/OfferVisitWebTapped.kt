/*
 * FIREBASE-only visit-web event that carries the offer's name, Int cost, favorite flag and id,
 * with no key string passed.
 */
package com.selnetor.core_analytics_repository.data

class OfferVisitWebTapped(
    offerName: String,
    offerCost: Int,
    isFavorite: Boolean,
    offerId: String
): BaseAnalyticsEvent(
    name = "offer_visit_web_button_tapped",
    params = listOf(
        "offer_name" to offerName,
        "offer_cost" to offerCost,
        "is_favorite" to isFavorite,
        "offer_id" to offerId
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
