/*
 * Order details screen state: loading flag, order data, and the copy message the copy-flow
 * contract requires.
 */
package com.selnetor.feature_my_orders.viewmodels

import com.selnetor.core_apollo.data.OrderDetailsNullable
import com.selnetor.core_utils.utils.CopyFlowState

internal data class OrderDetailsScreenState(
    val isLoading: Boolean,
    val order: OrderDetailsNullable,
    override val copyMessage: String?
): CopyFlowState
