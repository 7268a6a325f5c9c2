/*
 * Describes the field tree of the bonus-offer purchase mutation: one root field takes the input
 * variable and returns a non-null Order.
 */
package com.selnetor.core_apollo.marketplace.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.Order

public object PurchaseBonusOfferAndroidMutationSelections {
  /**
   * Only __typename is selected, because a GraphQL object field needs at least one subfield, so
   * the reply carries no other Order data.
   */
  private val __purchaseBonusOffer: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "purchaseBonusOffer", type = Order.type.notNull())
    .arguments(listOf(
      CompiledArgument.Builder(name = "input", value = CompiledVariable("input")).build()
    ))
    .selections(__purchaseBonusOffer)
    .build()
  )
}
