/*
 * Filters orders by offer id and status, each omitted while Absent.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.Optional

data class OrderFilterInput(
  val offerId: Optional<String?> = Optional.Absent,
  val status: Optional<OrderStatus?> = Optional.Absent,
)
