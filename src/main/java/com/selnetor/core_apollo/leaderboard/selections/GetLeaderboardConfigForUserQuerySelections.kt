/*
 * Describes the getLeaderboardConfigForUser query, a root field with no arguments that selects
 * three non-null GraphQLFloat limits from LeaderboardConfigResponse.
 */
package com.selnetor.core_apollo.leaderboard.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.LeaderboardConfigResponse

public object GetLeaderboardConfigForUserQuerySelections {
  /**
   * Placed before __root, which reads it during object initialization.
   */
  private val __getLeaderboardConfigForUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "maxActiveLeaderboards",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "maxParticipants",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lengthInDays",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  /**
   * No arguments call is made here, so this field is selected without any arguments or variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getLeaderboardConfigForUser",
      type = LeaderboardConfigResponse.type.notNull()
    )
    .selections(__getLeaderboardConfigForUser)
    .build()
  )
}
