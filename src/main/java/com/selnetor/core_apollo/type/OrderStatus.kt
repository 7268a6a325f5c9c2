/*
 * Maps order status strings to enum constants, with UNKNOWN__ catching any server value not listed
 * here.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.EnumType

enum class OrderStatus(val rawValue: String) {
  Pending("Pending"),
  Cancelled("Cancelled"),
  Verified("Verified"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * The schema enum lists only the three real values and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType("OrderStatus", listOf("Pending", "Cancelled", "Verified"))

    /**
     * Scans every constant by rawValue, so "Shipped" yields UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): OrderStatus = OrderStatus.values().firstOrNull {
        it.rawValue == rawValue
        } ?: OrderStatus.UNKNOWN__

    fun knownValues(): Array<OrderStatus> = arrayOf(
        Pending,
        Cancelled,
        Verified)
  }
}
