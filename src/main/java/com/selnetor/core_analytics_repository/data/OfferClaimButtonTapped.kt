/*
 * Claim-button event that carries the offer's name, Int cost, favorite flag and id. Unlike most
 * offer events, it also passes a key string and lists three sources, FIREBASE, FACEBOOK and
 * ADJUST, instead of FIREBASE alone.
 */
package com.selnetor.core_analytics_repository.data

class OfferClaimButtonTapped(
    offerName: String,
    offerCost: Int,
    isFavorite: Boolean,
    offerId: String
): BaseAnalyticsEvent(
    name = "claim_offer_button_tapped",
    key = "hzhhpx",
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
