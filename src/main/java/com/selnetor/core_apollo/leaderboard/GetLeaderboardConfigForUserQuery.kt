/*
 * Defines a GraphQL query without variables that fetches the user's leaderboard limits:
 * maxActiveLeaderboards, maxParticipants and lengthInDays. Apollo sends the document or its id,
 * then parses the reply into Data through the generated response adapter. It uses rootField, with
 * the generated selections, to map the result into its cache.
 */
package com.selnetor.core_apollo.leaderboard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.adapter.GetLeaderboardConfigForUserQuery_ResponseAdapter
import com.selnetor.core_apollo.leaderboard.selections.GetLeaderboardConfigForUserQuerySelections

class GetLeaderboardConfigForUserQuery : Query<GetLeaderboardConfigForUserQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = GetLeaderboardConfigForUserQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.selnetor.core_apollo.type.Query.type
      )
      .selections(GetLeaderboardConfigForUserQuerySelections.__root)
      .build()

  /**
   * With no variables, every instance describes the same request, so equality and hash depend only
   * on the class.
   */
  override fun equals(other: Any?) = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()

  data class Data(
    val getLeaderboardConfigForUser: GetLeaderboardConfigForUser
  ) : Query.Data

  data class GetLeaderboardConfigForUser(
    val maxActiveLeaderboards: Double,
    val maxParticipants: Double,
    val lengthInDays: Double
  )

  companion object {
    const val OPERATION_ID: String = "f7d36c89aa3cdf1b34cb19e2751a08edbbc84f76bd2f7007ce29c2d726a7659b"

    /**
     * The fields requested here must match the ones the response adapter reads into
     * GetLeaderboardConfigForUser.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getLeaderboardConfigForUser { getLeaderboardConfigForUser { maxActiveLeaderboards maxParticipants lengthInDays } }"

    const val OPERATION_NAME: String = "getLeaderboardConfigForUser"
  }
}
