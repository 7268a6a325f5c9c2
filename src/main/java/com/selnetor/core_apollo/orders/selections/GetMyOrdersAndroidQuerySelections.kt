/*
 * Describes, as Apollo compiled selections, the field tree requested by the get-my-orders query.
 * getMyOrders takes two variable-bound arguments and returns a pagination result; its results list
 * yields each order's offerId and an optional coupon url and code. The private lists nest
 * leaf-first into __root, the only public member.
 */
package com.selnetor.core_apollo.orders.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.CouponCode
import com.selnetor.core_apollo.type.GraphQLID
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.Order
import com.selnetor.core_apollo.type.OrderPaginationResult

object GetMyOrdersAndroidQuerySelections {
  /**
   * Both coupon fields are nullable String, so either may be absent in a response.
   */
  private val __couponCode = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type
    ).build()
  )

  private val __results = listOf(
    CompiledField.Builder(
      name = "offerId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "couponCode",
      type = CouponCode.type
    ).selections(__couponCode)
    .build()
  )

  /**
   * The type reads as a non-null list of non-null orders, so the list may be empty but neither it
   * nor any element may be null.
   */
  private val __getMyOrders = listOf(
    CompiledField.Builder(
      name = "results",
      type = Order.type.notNull().list().notNull()
    ).selections(__results)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getMyOrders",
      type = OrderPaginationResult.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("filter", CompiledVariable("filter")).build(),
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    ))
    .selections(__getMyOrders)
    .build()
  )
}
