/*
 * Describes, as an Apollo compiled selection, the leaveLeaderboard mutation, which passes the id
 * variable and expects one non-null String back with no nested fields.
 */
package com.selnetor.core_apollo.leaderboard.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLString

/**
 * Only a root list is present, since a scalar result has nothing beneath it to select.
 */
object LeaveLeaderboardMutationSelections {
  /**
   * id is bound to the operation variable id at execution time.
   */
  val __root: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "leaveLeaderboard",
    type = GraphQLString.type.notNull()
  ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()))
  .build()
  )
}
