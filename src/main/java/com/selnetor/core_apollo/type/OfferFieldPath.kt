/*
 * Enumerates ten offer field names plus an UNKNOWN__ fallback, with an EnumType listing only the
 * ten known names in declaration order.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.EnumType

enum class OfferFieldPath(val rawValue: kotlin.String) {
  title("title"),
  country("country"),
  order("order"),
  status("status"),
  price("price"),
  amount("amount"),
  verified("verified"),
  createdAt("createdAt"),
  recommendedOrder("recommendedOrder"),
  orgName("orgName"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("OfferFieldPath", listOf("title", "country", "order", "status",
        "price", "amount", "verified", "createdAt", "recommendedOrder", "orgName"))

    /**
     * Scans every constant, UNKNOWN__ included, and compares rawValue exactly, so "UNKNOWN__" maps
     * to itself while "price " with a trailing space falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: kotlin.String): OfferFieldPath {
      for (value in values()) {
        if (value.rawValue == rawValue) {
          return value
        }
      }
      return UNKNOWN__
    }

    /**
     * Returns the same ten constants as the EnumType list, in the same order, without UNKNOWN__.
     */
    fun knownValues(): Array<OfferFieldPath> = arrayOf(
      title,
      country,
      order,
      status,
      price,
      amount,
      verified,
      createdAt,
      recommendedOrder,
      orgName,
    )
  }
}
