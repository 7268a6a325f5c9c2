/*
 * Groups optional offer-term texts; every field defaults to null.
 */
package com.selnetor.feature_offer_details.data

data class OfferTerms(
    val qty: String? = null,
    val shipping: String? = null,
    val valid: String? = null,
    val other: String? = null,
    val value: String? = null
)
