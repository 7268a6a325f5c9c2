/*
 * Holds list screen state: a loading flag, optional error text and loaded orders. The defaults
 * describe an idle, empty state. isLoading is a var.
 */
package com.selnetor.feature_my_orders.data

import com.selnetor.core_apollo.data.OrderDetailsData
import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState

data class MyTransactionsState(
    override var isLoading: Boolean = false,
    override val errorMessage: String? = null,
    val transactions: List<OrderDetailsData> = listOf(),
) : LoadableState, ErrorFlowState
