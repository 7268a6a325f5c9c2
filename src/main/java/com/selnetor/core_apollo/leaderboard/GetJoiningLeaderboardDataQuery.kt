/*
 * Describes the getJoiningLeaderboardData GraphQL query for the Apollo runtime, which fetches one
 * leaderboard's details and participants by id. The runtime reads the operation id, text and name
 * from the companion constants and writes the id through the variables adapter. It decodes the
 * reply through the response adapter into Data, which nests GetJoiningLeaderboardData and its list
 * of Participant.
 */
package com.selnetor.core_apollo.leaderboard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.adapter.GetJoiningLeaderboardDataQuery_ResponseAdapter
import com.selnetor.core_apollo.leaderboard.adapter.GetJoiningLeaderboardDataQuery_VariablesAdapter
import com.selnetor.core_apollo.leaderboard.selections.GetJoiningLeaderboardDataQuerySelections

data class GetJoiningLeaderboardDataQuery(
  val id: String,
) : Query<GetJoiningLeaderboardDataQuery.Data> {
  data class Data(
    val getJoiningLeaderboardData: GetJoiningLeaderboardData,
  ) : Query.Data

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetJoiningLeaderboardDataQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetJoiningLeaderboardDataQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Query.type
  )
    .selections(GetJoiningLeaderboardDataQuerySelections.__root)
    .build()

  /**
   * Every field here is non-null, so each one must be present in the reply. maxParticipants and
   * lengthInDays are Double, so a whole count such as 10 is held as 10.0.
   */
  data class GetJoiningLeaderboardData(
    val name: String,
    val start: String,
    val end: String,
    val full: Boolean,
    val canJoin: Boolean,
    val owner: String,
    val isAlreadyParticipant: Boolean,
    val maxParticipants: Double,
    val lengthInDays: Double,
    val participants: List<Participant>,
  )

  /**
   * Only name and avatar may be null, so a participant can come back with just a userId.
   */
  data class Participant(
    val userId: String,
    val name: String?,
    val avatar: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "3b9a20d29f3e244330d188365a7142ebf50d3c19f4175e239cc78d0b1fd1412d"

    // This is built by a getter on each access. Its selection set lists the same fields as
    // GetJoiningLeaderboardData and Participant, in the same order.
    val OPERATION_DOCUMENT: String
      get() =
          "query getJoiningLeaderboardData(\$id: ID!) { getJoiningLeaderboardData(id: \$id) { name start end full canJoin owner isAlreadyParticipant maxParticipants lengthInDays participants { userId name avatar } } }"

    const val OPERATION_NAME: String = "getJoiningLeaderboardData"
  }
}
