/*
 * Fetches the orders tied to one offer over GraphQL. The query runs inside the base class's
 * tryCatch, its response passes through toResult, and mapValue turns the returned getMyOrders
 * payload into MyOrders.
 */
package com.selnetor.core_apollo.domain

import com.apollographql.apollo3.api.Optional
import com.selnetor.core_apollo.data.MyOrders
import com.selnetor.core_apollo.orders.GetMyOrdersAndroidQuery
import com.selnetor.core_apollo.type.OrderFilterInput
import com.selnetor.core_apollo.type.PaginationInput
import com.selnetor.core_apollo.utils.toMyOrders
import com.selnetor.core_apollo.utils.toResult

class GetMyOrdersInteractor : BaseInteractor() {

    suspend fun getMyOrders(offerId: String) = tryCatch {
        // Status is sent as an explicit null through Optional.Present rather than left absent, so
        // the field is included in the request with a null value.
        val filterInput = OrderFilterInput(
            offerId = Optional.Present(offerId),
            status = Optional.Present(null)
        )

        // Only this one request is made, asking for at most 100 orders of page 1; no later pages
        // are fetched.
        val query = GetMyOrdersAndroidQuery(
            filter = filterInput,
            input = PaginationInput(
                limit = Optional.Present(100.0),
                page = Optional.Present(1.0)
            )
        )

        apiClient.query(query).toResult().mapValue {
            it.getMyOrders.toMyOrders()
        }

    }

}
