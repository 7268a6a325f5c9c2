/*
 * Wraps the list of result items of the GetMyOrdersAndroidQuery type.
 */
package com.selnetor.core_apollo.data

import com.selnetor.core_apollo.orders.GetMyOrdersAndroidQuery

data class MyOrders(val results: List<GetMyOrdersAndroidQuery.Result>)
