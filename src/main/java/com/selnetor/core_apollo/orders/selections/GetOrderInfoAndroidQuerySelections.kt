/*
 * Describes, in Apollo's compiled-selection form, what the single-order query fetches: getMyOrder
 * looks up one order by id and returns its price, offer id, creation time, optional coupon code
 * and url, and an offer snapshot with titleV2 and banner urls. The private lists nest from leaves
 * up into __root, each declared before the list using it, since object properties initialize in
 * order.
 */
package com.selnetor.core_apollo.orders.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.CouponCode
import com.selnetor.core_apollo.type.DateTime
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.GraphQLID
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.Media
import com.selnetor.core_apollo.type.OfferData
import com.selnetor.core_apollo.type.Order

object GetOrderInfoAndroidQuerySelections {
  private val __couponCode = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val __banners = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * banners is a non-null list of non-null Media, so it may be empty but holds no nulls; each
   * banner contributes only its non-null url.
   */
  private val __offerSnapshot = listOf(
    CompiledField.Builder(
      name = "titleV2",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "banners",
      type = Media.type.notNull().list().notNull()
    ).selections(__banners)
    .build()
  )

  private val __getMyOrder = listOf(
    CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "offerId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "couponCode",
      type = CouponCode.type
    ).selections(__couponCode)
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "offerSnapshot",
      type = OfferData.type.notNull()
    ).selections(__offerSnapshot)
    .build()
  )

  /**
   * The schema argument is named id but reads the operation variable getMyOrderId, so the two
   * names must not be assumed equal when editing variables.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getMyOrder",
      type = Order.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("getMyOrderId")).build()
    ))
    .selections(__getMyOrder)
    .build()
  )
}
