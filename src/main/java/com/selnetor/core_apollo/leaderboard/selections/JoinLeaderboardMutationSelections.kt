/*
 * Describes, as an Apollo compiled selection, the joinLeaderboard mutation, which sends the id
 * variable and receives a single non-null String with no nested fields.
 */
package com.selnetor.core_apollo.leaderboard.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLString

/**
 * Holds only the root selection, because the result is a scalar with no sub-selection.
 */
object JoinLeaderboardMutationSelections {
  /**
   * The id argument is resolved from the operation variable named id.
   */
  val __root: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "joinLeaderboard",
    type = GraphQLString.type.notNull()
  ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()))
  .build()
  )
}
