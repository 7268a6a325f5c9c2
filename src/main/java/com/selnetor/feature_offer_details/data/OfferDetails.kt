/*
 * Basic offer fields, all required and non-null, with no defaults.
 */
package com.selnetor.feature_offer_details.data

data class OfferDetails(
    val offerId: String,
    val title: String,
    val shortDescription: String,
    val url: String,
)
