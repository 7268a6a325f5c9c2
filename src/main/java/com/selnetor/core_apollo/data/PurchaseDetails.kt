/*
 * Holds a purchase's coupon code and coupon URL; either may be null.
 */
package com.selnetor.core_apollo.data

data class PurchaseDetails(
    val couponCode: String?,
    val couponUrl: String?,
)
