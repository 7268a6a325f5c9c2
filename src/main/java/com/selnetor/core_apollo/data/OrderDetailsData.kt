/*
 * Holds an order's details with every field required, so it satisfies OrderDetails and through it
 * OrderDetailsNullable.
 */
package com.selnetor.core_apollo.data

data class OrderDetailsData(
    override val offerId: String,
    override val title: String,
    override val orderValue: String,
    override val orderImageUrl: String,
    override val date: String,
    override val couponCode: String,
    override val couponUrl: String
) : OrderDetails
