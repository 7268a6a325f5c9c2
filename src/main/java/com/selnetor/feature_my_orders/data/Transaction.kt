/*
 * Data class carrying seven non-null string fields that implement OrderDetails, with generated
 * equality and copy.
 */
package com.selnetor.feature_my_orders.data

import com.selnetor.core_apollo.data.OrderDetails

data class Transaction(
    override val offerId: String,
    override val title: String,
    override val orderValue: String,
    override val orderImageUrl: String,
    override val date: String,
    override val couponCode: String,
    override val couponUrl: String,
) : OrderDetails
