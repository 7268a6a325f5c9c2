/*
 * Describes the field tree of the offer purchase mutation as nested compiled selections: the root
 * purchase_offer field takes the input variable and returns a non-null Order, whose couponCode
 * object is read for its code and url.
 */
package com.selnetor.core_apollo.marketplace.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.CouponCode
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.Order

public object PurchaseOfferAndroidMutationSelections {
  /**
   * Leaf selections of the coupon; both strings may be null.
   */
  private val __couponCode: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "code", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "url", type = GraphQLString.type).build()
  )

  /**
   * couponCode has no notNull, so an order without a coupon is allowed; the full path is
   * purchase_offer, then couponCode, then code and url.
   */
  private val __purchase_offer: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "couponCode", type = CouponCode.type)
    .selections(__couponCode)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "purchase_offer", type = Order.type.notNull())
    .arguments(listOf(
      CompiledArgument.Builder(name = "input", value = CompiledVariable("input")).build()
    ))
    .selections(__purchase_offer)
    .build()
  )
}
