/*
 * Fetches the current user's transaction history, filtered to Order sources, one page at a time.
 * The caller passes in the previous Pagination, and getPaginationFrom builds the request window
 * from it with a limit of 15. updatePagination then turns the response's page, total and hasNext
 * into a new Pagination, which is returned beside the mapped OrderDetailsData list.
 */
package com.selnetor.core_apollo.domain

import com.apollographql.apollo3.api.Optional
import com.selnetor.core_apollo.data.OrderDetailsData
import com.selnetor.core_apollo.data.PaginatableInteractor
import com.selnetor.core_apollo.data.Pagination
import com.selnetor.core_apollo.orders.GetMyTransactionsHistoryAndroidQuery
import com.selnetor.core_apollo.type.SourceType
import com.selnetor.core_apollo.type.TransactionFilterInput
import com.selnetor.core_apollo.utils.toOrderDetailsData
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result

class MyTransactionsInteractor : BaseInteractor(), PaginatableInteractor {

    private val myOrdersLimitPagination = 15.0

    suspend fun getMyTransactions(savedPagination: Pagination): Result<Pair<Pagination, List<OrderDetailsData>>> {
        return tryCatch {
            // Once the saved pagination reports nothing left to load, Result.Nothing is returned
            // and no query is sent.
            if (!savedPagination.hasItemsToPaginate()) return@tryCatch Result.Nothing()

            apiClient
                .query(GetMyTransactionsHistoryAndroidQuery(
                    pagination = Optional.Present(getPaginationFrom(savedPagination, limit = myOrdersLimitPagination)),
                    filter = Optional.Present(TransactionFilterInput(
                            sourceType = Optional.presentIfNotNull(listOf(SourceType.Order))
                    )),
                    timezone = timezone.id,
                ))
                .toResult()
                .mapValue {
                    // A missing total is treated as 0.
                    Pair(
                        updatePagination(
                            page = it.getMyTransactionHistory.page,
                            total = it.getMyTransactionHistory.total ?: 0,
                            hasNext = it.getMyTransactionHistory.hasNext
                        ),
                        it.getMyTransactionHistory.toOrderDetailsData()
                    )
                }
        }
    }
}
