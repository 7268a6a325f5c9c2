/*
 * Builds the same tree shape as the claimReward mutation, for claimStreak: a non-null amount and a
 * non-null source whose type is selected.
 */
package com.selnetor.core_apollo.rewards.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.Source
import com.selnetor.core_apollo.type.SourceType
import com.selnetor.core_apollo.type.Transaction

object ClaimStreakAndroidMutationSelections {
  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = SourceType.type.notNull()
    ).build()
  )
  
  private val __claimStreak: List<CompiledSelection> = listOf(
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
   * claimStreak takes no arguments here, so the root field carries only its sub-selections. The
   * private lists above must stay declared first, because object properties initialize in order.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "claimStreak",
      type = Transaction.type.notNull()
    )
    .selections(__claimStreak).build()
  )
}
