/*
 * Offer description data where only logoUrl defaults to null and url defaults to empty text.
 */
package com.selnetor.feature_offer_details.data

data class AboutOffer(
    val logoUrl: String? = null,
    val companyDescription: String = "",
    val longDescription: String = "",
    val url: String? = "",
    val isSelnetorOnly: Boolean = false,
)
