/*
 * Narrows all seven properties of the nullable order-details interface to non-null String, so
 * implementers must supply every value.
 */
package com.selnetor.core_apollo.data

interface OrderDetails : OrderDetailsNullable {
    override val offerId: String
    override val title: String
    override val orderValue: String
    override val orderImageUrl: String
    override val date: String
    override val couponCode: String
    override val couponUrl: String
}
