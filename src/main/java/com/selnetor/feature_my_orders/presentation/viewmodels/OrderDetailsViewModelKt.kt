/*
 * Placeholder order whose given fields are all empty strings, shown until details load or after a
 * failed fetch.
 */
package com.selnetor.feature_my_orders.presentation.viewmodels

import com.selnetor.core_apollo.data.OrderDetailsData

internal val emptyOrder = OrderDetailsData(
    orderID = "",
    transactionType = "",
    status = "",
    orderDate = "",
    expiresAt = "",
    hashrateCost = ""
)
