/*
 * Carries the whole-number price of an offer being claimed.
 */
package com.selnetor.feature_offer_details.data

data class ClaimOffer(
    val offerPrice: Int
)
