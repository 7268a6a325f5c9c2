/*
 * Describes an order's seven detail fields, each of which may be null.
 */
package com.selnetor.core_apollo.data

interface OrderDetailsNullable {
    val offerId: String?
    val title: String?
    val orderValue: String?
    val orderImageUrl: String?
    val date: String?
    val couponCode: String?
    val couponUrl: String?
}
