/*
 * Describes, as an Apollo compiled selection, the updateLeaderboard mutation, which passes the id
 * and name variables and expects one non-null String in return, with no nested fields.
 */
package com.selnetor.core_apollo.leaderboard.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLString

/**
 * Contains just the root selection, because the String result has no sub-fields.
 */
object UpdateLeaderboardMutationSelections {
  /**
   * Both arguments are bound by name to operation variables, so the operation has to supply id and
   * name under those exact names.
   */
  val __root: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "updateLeaderboard",
    type = GraphQLString.type.notNull()
  ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build(), 
      CompiledArgument.Builder(
        name = "name",
        value = CompiledVariable("name")
      ).build()))
  .build()
  )
}
