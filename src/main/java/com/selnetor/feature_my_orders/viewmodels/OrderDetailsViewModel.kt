/*
 * Contract for the order details view model. The screen is opened either with ready order data or
 * with an order id, and copy clicks pass a context along with the code to copy.
 */
package com.selnetor.feature_my_orders.viewmodels

import android.content.Context
import com.selnetor.core_apollo.data.OrderDetailsNullable
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.CopyFlowVM
import kotlinx.coroutines.flow.MutableStateFlow

internal abstract class OrderDetailsViewModel : BaseViewModel(), CopyFlowVM {
    abstract override val state: MutableStateFlow<OrderDetailsScreenState>
    abstract fun onScreenCreatedByParams(orderDetailsData: OrderDetailsNullable)
    abstract fun onScreenCreatedByOrderId(orderId: String)
    abstract fun onCopiedButtonClicked(context: Context, code: String)
}
