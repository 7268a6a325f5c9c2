/*
 * Describes the DeleteLeaderboard GraphQL mutation for the Apollo runtime. An instance carries the
 * id of the leaderboard to delete, and the runtime reads the operation id, text and name from the
 * companion constants. Variables are written through the variables adapter, and the reply is read
 * back through the response adapter into Data, whose single string field holds the
 * deleteLeaderboard result.
 */
package com.selnetor.core_apollo.leaderboard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.adapter.DeleteLeaderboardMutation_ResponseAdapter
import com.selnetor.core_apollo.leaderboard.adapter.DeleteLeaderboardMutation_VariablesAdapter
import com.selnetor.core_apollo.leaderboard.selections.DeleteLeaderboardMutationSelections

data class DeleteLeaderboardMutation(
  val id: String,
) : Mutation<DeleteLeaderboardMutation.Data> {
  data class Data(
    val deleteLeaderboard: String,
  ) : Mutation.Data

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole instance, so the adapter reads the variable from the id property.
    DeleteLeaderboardMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteLeaderboardMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Mutation.type
  )
    .selections(DeleteLeaderboardMutationSelections.__root)
    .build()

  companion object {
    const val OPERATION_ID: String =
        "faa42b6a464cd895889f718711463a7bfdf47bc98399aa5f26617d54dce1393c"

    // This is a getter rather than a const. The backslashes stop Kotlin from treating $id as a
    // string template, so the sent text keeps the GraphQL variable.
    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteLeaderboard(\$id: ID!) { deleteLeaderboard(id: \$id) }"

    const val OPERATION_NAME: String = "DeleteLeaderboard"
  }
}
