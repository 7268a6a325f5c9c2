/*
 * Loads marketplace offers, paged and single, into the app's models inside Result. Paged calls
 * take back the Pagination returned for the previous page, stop if hasItemsToPaginate is false,
 * build the page input with getPaginationFrom and the 20 limit, and return the Pagination that
 * updatePagination makes from page, total and hasNext.
 */
package com.selnetor.core_apollo.domain

import com.apollographql.apollo3.api.Optional
import com.selnetor.core_apollo.data.PaginatableInteractor
import com.selnetor.core_apollo.data.Pagination
import com.selnetor.core_apollo.data.PublishedOffer
import com.selnetor.core_apollo.data.PublishedOffersEntity
import com.selnetor.core_apollo.data.PublishedOffersResult
import com.selnetor.core_apollo.marketplace.GetFavoriteOffersAndroidQuery
import com.selnetor.core_apollo.marketplace.GetPublishedOfferAndroidQuery
import com.selnetor.core_apollo.marketplace.GetPublishedOffersAndroidQuery
import com.selnetor.core_apollo.marketplace.GetRecommendedOffersAndroidQuery
import com.selnetor.core_apollo.marketplace.GetUnreadOffersCountAndroidQuery
import com.selnetor.core_apollo.type.OfferSortInput
import com.selnetor.core_apollo.type.UserOfferFilterInput
import com.selnetor.core_apollo.utils.toFavoriteOffers
import com.selnetor.core_apollo.utils.toPublishedOffer
import com.selnetor.core_apollo.utils.toPublishedOffers
import com.selnetor.core_apollo.utils.toRecommendedOffers
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result

class PublishedOffersInteractor : BaseInteractor(), PaginatableInteractor {

    /**
     * At most 20 offers are requested per page.
     */
    private val offersLimitPagination = 20.0

    /**
     * With isFavourite true the page comes from the user's favorites; otherwise from the published
     * offers of the country, filtered by categories and sorted as given.
     */
    suspend fun getPublishedOffers(
        categories: List<String>?,
        country: String,
        sort: OfferSortInput?,
        isFavourite: Boolean?,
        savedPagination: Pagination
    ): Result<Pair<Pagination, PublishedOffersResult>> = tryCatch {
        // Only an explicit true selects favorites; null and false take the general list, and
        // categories and sort are ignored on the favorites branch.
        if (isFavourite == true) {
            // The favorites list is paired with a PublishedOffersResult built from its own
            // Pagination total, so both branches return the same shape.
            return@tryCatch getFavoriteOffers(savedPagination, country)
                .mapValue { (pagination, offers) -> pagination to PublishedOffersResult(pagination.total, offers) }
        }
        // With nothing left to paginate, no query is sent and Result.Nothing is returned.
        if (!savedPagination.hasItemsToPaginate()) return@tryCatch Result.Nothing()

        // presentIfNotNull leaves null categories or sort out of the variables as Absent instead
        // of sending null; the filter itself and the page input are always sent.
        val query = GetPublishedOffersAndroidQuery(
            filter = Optional.Present(
                UserOfferFilterInput(country = country, categories = Optional.presentIfNotNull(categories))
            ),
            sort = Optional.presentIfNotNull(sort),
            input = Optional.Present(getPaginationFrom(savedPagination, offersLimitPagination))
        )
        apiClient.query(query).toResult().mapValue {
            val offers = it.getPublishedOffers
            // A null total from the server is passed on as 0.
            val pagination = updatePagination(offers.page, offers.total ?: 0, offers.hasNext)
            pagination to PublishedOffersResult(pagination.total, it.toPublishedOffers())
        }
    }

    suspend fun getFavoriteOffers(
        savedPagination: Pagination,
        country: String
    ): Result<Pair<Pagination, List<PublishedOffersEntity>>> = tryCatch {
        // Same guard as in getPublishedOffers, so a direct call with an exhausted Pagination
        // returns Result.Nothing and sends no query.
        if (!savedPagination.hasItemsToPaginate()) return@tryCatch Result.Nothing()

        // Favorites take no category or sort filter; only the page input and the country go out.
        val query = GetFavoriteOffersAndroidQuery(
            input = Optional.Present(getPaginationFrom(savedPagination, offersLimitPagination)),
            country = country
        )
        apiClient.query(query).toResult().mapValue {
            val offers = it.getFavoriteOffers
            updatePagination(offers.page, offers.total ?: 0, offers.hasNext) to it.toFavoriteOffers()
        }
    }

    /**
     * Not paged: one query returns the whole recommended list for the country.
     */
    suspend fun loadRecommendedOffers(country: String): Result<List<PublishedOffersEntity>> = tryCatch {
        apiClient.query(GetRecommendedOffersAndroidQuery(country)).toResult()
            .mapValue { it.toRecommendedOffers() }
    }

    suspend fun getPublishedOffer(id: String): Result<PublishedOffer> = tryCatch {
        apiClient.query(GetPublishedOfferAndroidQuery(id)).toResult()
            .mapValue { it.toPublishedOffer() }
    }

    suspend fun getCountOfUnreadPublishedOffers(country: String): Result<Float> = tryCatch {
        // The server's unread count is converted to Float for the caller.
        apiClient.query(GetUnreadOffersCountAndroidQuery(country)).toResult()
            .mapValue { it.getUnreadOffersCount.toFloat() }
    }
}
