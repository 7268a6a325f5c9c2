/*
 * Loads one order's details by ID through apiClient inside tryCatch and maps a successful response
 * into OrderDetails.
 */
package com.selnetor.core_apollo.domain

import com.selnetor.core_apollo.data.OrderDetails
import com.selnetor.core_apollo.orders.GetOrderInfoAndroidQuery
import com.selnetor.core_apollo.utils.toOrderDetailsData
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.utils.Result

/**
 * This class passes true to BaseInteractor, unlike OfferCategoriesInteractor, and it is internal,
 * so only this module can use it.
 */
internal class OrderDetailsInteractor : BaseInteractor(true) {

    suspend fun getOrderInfo(
        orderID: String,
    ): Result<OrderDetails> =
        tryCatch {
            // The orderID is passed without an Optional wrapper, so the query takes it as a
            // required variable.
            val query = GetOrderInfoAndroidQuery(orderID)
            val response = apiClient.query(query)

            when (val result = response.toResult()) {
                is Result.Success -> Result.Success(result.value.toOrderDetailsData())
                is Result.Failure -> Result.Failure(result.error)
                is Result.Nothing -> Result.Nothing()
            }
        }

}
