/*
 * Turns stored Pagination state into the GraphQL PaginationInput for a request, and builds the
 * next Pagination state from a response's page, total and hasNext.
 */
package com.selnetor.core_apollo.data

import com.apollographql.apollo3.api.Optional
import com.selnetor.core_apollo.type.PaginationInput

interface PaginatableInteractor {

    /**
     * A null saved page is sent as 1.0; for example, page 3 with limit 10.0 sends page 3.0 and
     * limit 10.0.
     */
    fun getPaginationFrom(savedPagination: Pagination, limit: Double): PaginationInput =
        PaginationInput(
            page = Optional.presentIfNotNull(savedPagination.page?.toDouble() ?: 1.0),
            limit = Optional.presentIfNotNull(limit)
        )

    fun updatePagination(
        page: Int?,
        total: Int,
        hasNext: Boolean
    ): Pagination {
        // Moves page forward only when hasNext is true: page 2 becomes 3, while with hasNext false
        // it stays 2, and a null page stays null.
        return Pagination(
            page = if (hasNext) page?.plus(1) else page,
            total = total,
            hasNext = hasNext
        )
    }
}
