/*
 * Holds order details where any field may be null; it implements only the nullable interface and
 * so cannot be used where OrderDetails is expected.
 */
package com.selnetor.core_apollo.data

data class OrderDetailsNullableData(
    override val offerId: String?,
    override val title: String?,
    override val orderValue: String?,
    override val orderImageUrl: String?,
    override val date: String?,
    override val couponCode: String?,
    override val couponUrl: String?
) : OrderDetailsNullable
