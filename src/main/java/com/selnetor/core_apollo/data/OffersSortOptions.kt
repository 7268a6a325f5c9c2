/*
 * Pairs each shop sort choice with a localized label resource and converts it into an Apollo
 * OfferSortInput built from an optional offer field and a direction.
 */
package com.selnetor.core_apollo.data

import com.apollographql.apollo3.api.Optional
import com.selnetor.core_apollo.type.OfferFieldPath
import com.selnetor.core_apollo.type.OfferSortInput
import com.selnetor.core_localization.R

/***
 * Offer Items Sorting
 *
 */
enum class OffersSortOptions(val nameResID: Int, private val sortAscending: Boolean,
                             private val offerField: OfferFieldPath?) {
    NO_SORTING(R.string.shop_sort_1, false, null),
    NEW_OFFERS(R.string.shop_sort_2, false, OfferFieldPath.createdAt),
    MOST_POINTS(R.string.shop_sort_3, false, OfferFieldPath.price),
    LEAST_POINTS(R.string.shop_sort_4, true, OfferFieldPath.price);

    /**
     * NO_SORTING yields an Absent field with descending direction; LEAST_POINTS yields price
     * ascending.
     */
    fun toOfferSortInput(): OfferSortInput =
        OfferSortInput(
            Optional.presentIfNotNull(offerField),
            Optional.Present(sortAscending)
        )
}
