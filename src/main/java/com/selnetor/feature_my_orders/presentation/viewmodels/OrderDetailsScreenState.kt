/*
 * Immutable snapshot of the order details screen: the loading flag, the requested source ID and
 * the order.
 */
package com.selnetor.feature_my_orders.presentation.viewmodels

import com.selnetor.core_apollo.data.OrderDetails

internal data class OrderDetailsScreenState(
    val isLoading: Boolean,
    val orderSourceID: String,
    val order: OrderDetails
)
