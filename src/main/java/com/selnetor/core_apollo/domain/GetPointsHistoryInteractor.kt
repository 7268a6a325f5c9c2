/*
 * Loads points history one page at a time. The caller's saved Pagination decides whether any
 * request is made, getPaginationFrom builds the page request with a limit of 15, and the
 * response's page, total and hasNext go into updatePagination. The result pairs that new
 * pagination state with a flat list of transactions, each tagged with the date of its group.
 */
package com.selnetor.core_apollo.domain

import com.apollographql.apollo3.api.Optional
import com.selnetor.core_apollo.data.HistoryItem
import com.selnetor.core_apollo.data.PaginatableInteractor
import com.selnetor.core_apollo.data.Pagination
import com.selnetor.core_apollo.points.GetPointsHistoryAndroidQuery
import com.selnetor.core_apollo.utils.toHistoryItem
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result
import java.util.Date

class GetPointsHistoryInteractor : BaseInteractor(),
    PaginatableInteractor {

    /**
     * Page size passed to getPaginationFrom; it is a Double because the pagination input takes
     * numbers in that form.
     */
    private val pointsHistoryItemsLimit = 15.0


    suspend fun getPointsHistory(
        savedPagination: Pagination
    ) = tryCatch {

        // When the saved pagination reports nothing left, no query is sent and Result.Nothing is
        // returned.
        if (!savedPagination.hasItemsToPaginate()) {
            return@tryCatch Result.Nothing()
        }

        val paginationPayload = Optional.Present(getPaginationFrom(savedPagination, pointsHistoryItemsLimit))

        val query = GetPointsHistoryAndroidQuery(
            pagination = paginationPayload,
            timezone = timezone.id,
        )

        apiClient.query(query).toResult()
            .mapValue { res ->

                val transactionsList = arrayListOf<Pair<Date, HistoryItem.PointsItem>>()

                // Results arrive grouped by date; a group dated D with three transactions adds
                // three pairs, all carrying D, in response order.
                res.getMyTransactionHistory.results.forEach { transactions ->
                    val date = transactions.date

                    transactions.transactions.forEach {
                        transactionsList.add(date to it.toHistoryItem())
                    }
                }
                updatePagination(res.getMyTransactionHistory.page,
                    res.getMyTransactionHistory.total
                        ?: 0,
                    res.getMyTransactionHistory.hasNext
                ) to transactionsList
            }
    }
}
