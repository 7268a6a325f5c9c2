/*
 * Describes the selection tree of the claimLeaderboardReward mutation: one root field of type
 * ClaimLeaderboardResponse that takes an id argument and selects a single points field.
 */
package com.selnetor.core_apollo.leaderboard.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.ClaimLeaderboardResponse
import com.selnetor.core_apollo.type.GraphQLFloat

public object ClaimLeaderboardRewardMutationSelections {
  /**
   * Declared before __root because object properties initialize in declaration order and __root
   * reads this list.
   */
  private val __claimLeaderboardReward: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "points",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  /**
   * The id argument takes its value from the operation variable named id at execution, not from a
   * fixed literal.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "claimLeaderboardReward",
      type = ClaimLeaderboardResponse.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()))
    .selections(__claimLeaderboardReward)
    .build()
  )
}
