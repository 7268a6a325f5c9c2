/*
 * A blank order with every field empty, held in state before an order is set or while one loads.
 */
package com.selnetor.feature_my_orders.viewmodels

import com.selnetor.core_apollo.data.OrderDetailsData

internal val emptyOrder = OrderDetailsData(
    offerId = "",
    title = "",
    orderValue = "",
    orderImageUrl = "",
    date = "",
    couponCode = "",
    couponUrl = ""
)
