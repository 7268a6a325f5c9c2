/*
 * FIREBASE-only event that pairs the tapped card's Int position with its offer id, both passed on
 * unchanged.
 */
package com.selnetor.core_analytics_repository.data

class OfferCardTapped(
    cardPosition: Int,
    offerId: String,
): BaseAnalyticsEvent(
    name = "offer_card_tapped",
    params = listOf(
        "card_position" to cardPosition,
        "offer_id" to offerId
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
