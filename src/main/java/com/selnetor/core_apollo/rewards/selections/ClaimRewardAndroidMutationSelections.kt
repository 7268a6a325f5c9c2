/*
 * Holds the claimReward mutation's fields as a static tree of compiled selections: the transaction
 * amount, plus the type of its source. Each child list is declared above the field that nests it.
 * The object's properties initialize top to bottom, so a parent placed above its child would
 * capture a list that is still null.
 */
package com.selnetor.core_apollo.rewards.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.Source
import com.selnetor.core_apollo.type.SourceType
import com.selnetor.core_apollo.type.Transaction

object ClaimRewardAndroidMutationSelections {
  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = SourceType.type.notNull()
    ).build()
  )
  
  private val __claimReward: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "source",
      type = Source.type.notNull()
    ).selections(__source).build()
  )
  
  /**
   * The input argument is not a literal value. CompiledVariable binds it to the operation variable
   * named input, so its value comes from the variables sent with the mutation.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "claimReward",
      type = Transaction.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("input",
      CompiledVariable("input")
      ).build()
    ))
    .selections(__claimReward).build()
  )
}
