/*
 * Event copy_offer_code_button_tapped that builds four params from the offer's name, cost,
 * favorite flag and id; values keep their Kotlin types, so is_favorite stays a Boolean, and it
 * goes to Firebase only.
 */
package com.selnetor.core_analytics_repository.data

class CopyOfferCodeButtonTapped(
    offerName: String,
    offerCost: Int,
    isFavorite: Boolean,
    offerId: String
) : BaseAnalyticsEvent(
    name = "copy_offer_code_button_tapped",
    params = listOf(
        "offer_name" to offerName,
        "offer_cost" to offerCost,
        "is_favorite" to isFavorite,
        "offer_id" to offerId
    ),
    sources = listOf(AnalyticsSourceType.FIREBASE)
)
