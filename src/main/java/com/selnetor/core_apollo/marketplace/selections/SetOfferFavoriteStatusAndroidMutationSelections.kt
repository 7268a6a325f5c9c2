/*
 * Describes the field tree of the mutation that sets an offer's favorite status: the root field
 * takes the offerId and status variables and returns a non-null Offer that is read only for its
 * isFavorite flag.
 */
package com.selnetor.core_apollo.marketplace.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLBoolean
import com.selnetor.core_apollo.type.Offer

public object SetOfferFavoriteStatusAndroidMutationSelections {
  private val __setOfferFavoriteStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "isFavorite", type = GraphQLBoolean.type).build()
  )

  /**
   * Each argument refers to the operation variable of the same name, so both must exist in the
   * variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "setOfferFavoriteStatus", type =
        Offer.type.notNull())
    .arguments(listOf(
      CompiledArgument.Builder(name = "offerId", value = CompiledVariable("offerId")).build(),
      CompiledArgument.Builder(name = "status", value = CompiledVariable("status")).build()
    ))
    .selections(__setOfferFavoriteStatus)
    .build()
  )
}
