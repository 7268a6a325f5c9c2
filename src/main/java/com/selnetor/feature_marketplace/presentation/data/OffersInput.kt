/*
 * Describes one offers request: optional categories, sort settings and a favourites-only flag,
 * with a field-by-field comparison of two requests.
 */
package com.selnetor.feature_marketplace.presentation.data

import com.selnetor.core_apollo.type.OfferSortInput

data class OffersInput(
    val categories: List<String>? = null,
    val offerSortPayload: OfferSortInput?,
    val isFavourite: Boolean? = null
) {
    /**
     * Compares unwrapped sort direction and field rather than the wrappers. Categories null and an
     * empty list differ: null size is null, empty size is 0.
     */
    fun sameWith(input: OffersInput) = this.categories?.size == input.categories?.size &&
            this.categories == input.categories &&
            this.offerSortPayload?.sortAscending?.getOrNull() ==
            input.offerSortPayload?.sortAscending?.getOrNull() &&
            this.offerSortPayload?.field?.getOrNull() ==
            input.offerSortPayload?.field?.getOrNull() &&
            this.isFavourite == input.isFavourite
}
