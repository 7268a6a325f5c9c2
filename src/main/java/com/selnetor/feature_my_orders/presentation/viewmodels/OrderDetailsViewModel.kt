/*
 * Fetches one order's details for the order details screen and exposes them as a read-only
 * StateFlow. Construction marks the state as loading and starts one request, handed to the
 * core_utils launch helper with Dispatchers.IO. On success the order is replaced; on any other
 * result the placeholder stays; in both cases loading is cleared.
 */
package com.selnetor.feature_my_orders.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.selnetor.core_apollo.domain.OrderDetailsInteractor
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal class OrderDetailsViewModel(
    private val transactionDetailsInteractor: OrderDetailsInteractor,
    private val orderSourceID: String
) : ViewModel() {

    /**
     * Starts with isLoading false and the emptyOrder placeholder; init sets loading to true before
     * the fetch begins.
     */
    private val orderDetailsStateFlow = MutableStateFlow(
        OrderDetailsScreenState(
            isLoading = false,
            orderSourceID = orderSourceID,
            order = emptyOrder
        )
    )

    /**
     * Publishes the mutable flow under its read-only type, so only this class can change the
     * state.
     */
    val uiState: StateFlow<OrderDetailsScreenState> = orderDetailsStateFlow

    init {
        orderDetailsStateFlow.update {
            it.copy(isLoading = true, order = emptyOrder)
        }

        getOrderInfo()
    }

    private fun getOrderInfo() {
        launch(Dispatchers.IO) {
            // The request runs inside update, so a contended update fetches again
            orderDetailsStateFlow.update {
                val orderInfo = transactionDetailsInteractor.getOrderInfo(orderSourceID)

                // A non-success result keeps the current order, so after a failed fetch the screen
                // still shows emptyOrder's blank fields.
                val order = when (orderInfo) {
                    is Result.Success -> it.copy(order = orderInfo.value)
                    else -> it
                }

                // Loading is cleared after success and failure alike, so a failed request also
                // ends the loading state.
                order.copy(isLoading = false)
            }
        }
    }
}
