/*
 * Holds the order details screen state and fills it either from an order passed in directly or by
 * fetching one by id through the interactor. Both entry points end by logging an
 * OrderDetailsScreenViewed event built from the order then held in state, so the event is only
 * built after the order is set. Copying a code puts it on the clipboard and sends a localized
 * message through the shared copy-message flow, which writes it back into state. The copy job is
 * cancelled when the view model is cleared.
 */
package com.selnetor.feature_my_orders.viewmodels

import android.content.Context
import com.selnetor.core_analytics_repository.data.OrderDetailsScreenViewed
import com.selnetor.core_apollo.data.OrderDetailsNullable
import com.selnetor.core_apollo.domain.OrderDetailsInteractor
import com.selnetor.core_localization.R
import com.selnetor.core_utils.utils.CopyFlowVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.copyToClipboardWithVibration
import com.selnetor.core_utils.utils.defaultShowCopyMessage
import com.selnetor.core_utils.utils.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class OrderDetailsViewModelImpl(
    private val transactionDetailsInteractor: OrderDetailsInteractor,
) : OrderDetailsViewModel(), CopyFlowVMForImpl {

    /**
     * Starts as not loading with emptyOrder, so the screen has a non-null order before either
     * entry point runs.
     */
    override val state: MutableStateFlow<OrderDetailsScreenState> =
        MutableStateFlow(OrderDetailsScreenState(false, emptyOrder, null))

    override var showCopyJob: Job? = null

    override fun onScreenCreatedByParams(orderDetailsData: OrderDetailsNullable) {
        state.update {
            it.copy(
                isLoading = false,
                order = orderDetailsData
            )
        }

        Timber.tag("SelnetorAnalytics").d("onScreenCreatedByParams offerID: ${state.value.order.offerId}")

        // Missing fields fall back to empty text and zero. Cost uses toIntOrNull, so "15" gives
        // 15, while "12.50" or "" gives 0.
        logAnalyticsEvent(
            OrderDetailsScreenViewed(
                offerName = state.value.order.title ?: "",
                offerCost = state.value.order.orderValue?.toIntOrNull() ?: 0,
                offerId = state.value.order.offerId ?: ""
            )
        )
    }

    override fun onScreenCreatedByOrderId(orderId: String) {
        // Resetting to emptyOrder keeps a previously shown order from appearing while the new one
        // loads.
        state.update {
            it.copy(
                isLoading = true,
                order = emptyOrder
            )
        }

        getOrderInfo(orderId) {
            Timber.tag("SelnetorAnalytics").d("onScreenCreatedByOrderId offerID: ${state.value.order.offerId}")

            logAnalyticsEvent(
                OrderDetailsScreenViewed(
                    offerName = state.value.order.title ?: "",
                    offerCost = state.value.order.orderValue?.toIntOrNull() ?: 0,
                    offerId = state.value.order.offerId ?: ""
                )
            )
        }
    }

    override fun onCopiedButtonClicked(context: Context, code: String) {
        val copyMessage = context.getString(R.string.error_feedback_14)
        context.copyToClipboardWithVibration(code)

        showCopyMessage(copyMessage)
    }

    private fun getOrderInfo(
        orderId: String,
        onLoaded: () -> Unit
    ) {
        launch(Dispatchers.IO) {
            val orderResult = transactionDetailsInteractor.getOrderInfo(orderId)
            // onLoaded runs on both branches, so the view event is still logged after a failed
            // fetch, then with emptyOrder's blank id and zero cost.
            if (orderResult is Result.Success) {
                state.update {
                    it.copy(
                        order = orderResult.value
                    )
                }
                onLoaded()
            } else {
                //errors are ignored
                onLoaded()
            }

            // Loading is cleared only after onLoaded returns, on both outcomes.
            state.update {
                it.copy(
                    isLoading = false
                )
            }
        }
    }

    override fun showCopyMessage(message: String) {
        defaultShowCopyMessage(message)
    }

    override fun updateCopyMessage(message: String?) {
        state.update {
            it.copy(
                copyMessage = message
            )
        }
    }

    override fun onCleared() {
        showCopyJob?.cancel()
        super.onCleared()
    }
}
