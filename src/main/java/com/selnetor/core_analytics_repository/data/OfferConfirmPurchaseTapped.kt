/*
 * Purchase-confirmation event with the same four offer parameters and three sources, FIREBASE,
 * FACEBOOK and ADJUST, as the claim event. It passes its own key string, which differs from the
 * claim event's key, so the two stay distinct.
 */
package com.selnetor.core_analytics_repository.data

class OfferConfirmPurchaseTapped(
    offerName: String,
    offerCost: Int,
    isFavorite: Boolean,
    offerId: String
): BaseAnalyticsEvent(
    name = "confirm_purchase_button_tapped",
    key = "low8q9",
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
