/*
 * Holds the string keys that name order-details route arguments; as const vals they are
 * compile-time constants inlined at each use.
 */
package com.selnetor.core_navigation.directions

object OrderDetailsKeys {
    const val OFFER_ID = "offerId"
    const val TITLE = "title"
    const val ORDER_VALUE = "orderValue"
    const val ORDER_IMAGE_URL = "orderImageUrl"
    const val DATE = "date"
    const val COUPON_CODE = "couponCode"
    const val COUPON_URL = "couponUrl"
    const val IS_ORDER_FREE = "isOrderFree"
    const val ORDER_ID = "orderID"
}
