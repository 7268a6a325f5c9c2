/*
 * Describes the selection tree of the createLeaderboard mutation: one non-null Leaderboard root
 * field, fed by an operation variable, from which four non-null fields are selected.
 */
package com.selnetor.core_apollo.leaderboard.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.GraphQLID
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.Leaderboard

public object CreateLeaderboardMutationSelections {
  /**
   * Declared ahead of __root, which passes it to selections; with the order swapped, __root would
   * be built while this property is still null.
   */
  private val __createLeaderboard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "maxParticipants",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lengthInDays",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endDate",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The argument name leaderBoard is what goes to the server field, while CompiledVariable names
   * the operation variable leaderboard; the two spellings differ only in case, and each must match
   * its own side.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createLeaderboard",
      type = Leaderboard.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "leaderBoard",
        value = CompiledVariable("leaderboard")
      ).build()))
    .selections(__createLeaderboard)
    .build()
  )
}
