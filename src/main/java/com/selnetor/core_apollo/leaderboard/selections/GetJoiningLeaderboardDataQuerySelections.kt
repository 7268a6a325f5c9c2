/*
 * Describes the selection tree of the getJoiningLeaderboardData query, two levels deep. The root
 * field takes an id variable and returns a LeaderboardJoiningResult, from which leaderboard
 * details, join flags and a participant list are selected. Each participant in turn selects the
 * three fields listed in __participants.
 */
package com.selnetor.core_apollo.leaderboard.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLBoolean
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.GraphQLID
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.LeaderboardJoiningResult
import com.selnetor.core_apollo.type.PartialParticipant

public object GetJoiningLeaderboardDataQuerySelections {
  /**
   * Only userId is non-null; name and avatar are plain GraphQLString types, so either may come
   * back as null for a participant.
   */
  private val __participants: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "avatar",
      type = GraphQLString.type
    ).build()
  )

  /**
   * References __participants, so it must stay below it, because object properties initialize top
   * to bottom. The participants type, notNull().list().notNull(), means neither the list nor any
   * item in it may be null, though the list can still be empty.
   */
  private val __getJoiningLeaderboardData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "start",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "end",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "full",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "canJoin",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "owner",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isAlreadyParticipant",
      type = GraphQLBoolean.type.notNull()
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
      name = "participants",
      type = PartialParticipant.type.notNull().list().notNull()
    )
    .selections(__participants)
    .build()
  )

  /**
   * Root of the query; the id argument reads the operation variable of the same name, and the
   * result object itself is declared non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getJoiningLeaderboardData",
      type = LeaderboardJoiningResult.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()))
    .selections(__getJoiningLeaderboardData)
    .build()
  )
}
