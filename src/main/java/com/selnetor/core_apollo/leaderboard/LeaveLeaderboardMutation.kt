/*
 * Wraps the LeaveLeaderboard GraphQL mutation for Apollo, following the same pattern as the join
 * operation. The id property is serialized as the $id variable, and the reply's leaveLeaderboard
 * string is parsed into Data. The operation's identity comes from the companion constants, and
 * rootField roots the selections at the schema's Mutation type.
 */
package com.selnetor.core_apollo.leaderboard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.adapter.LeaveLeaderboardMutation_ResponseAdapter
import com.selnetor.core_apollo.leaderboard.adapter.LeaveLeaderboardMutation_VariablesAdapter
import com.selnetor.core_apollo.leaderboard.selections.LeaveLeaderboardMutationSelections

data class LeaveLeaderboardMutation(
  val id: String
) : Mutation<LeaveLeaderboardMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = LeaveLeaderboardMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = LeaveLeaderboardMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.selnetor.core_apollo.type.Mutation.type)
      .selections(LeaveLeaderboardMutationSelections.__root)
      .build()

  /**
   * Holds the single scalar the mutation returns; it is declared as a non-null String, so the
   * reply is expected to carry a value for leaveLeaderboard.
   */
  data class Data(
    val leaveLeaderboard: String
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "6263f50a07e03b6d3254a044301d72dead242757d6bbb3d70f787e0950b54d75"

    /**
     * Matches the operation name inside OPERATION_DOCUMENT; it is capitalized, unlike the join
     * operation's name.
     */
    const val OPERATION_NAME: String = "LeaveLeaderboard"

    val OPERATION_DOCUMENT: String
      get() = "mutation LeaveLeaderboard(\$id: ID!) { leaveLeaderboard(id: \$id) }"
  }
}
