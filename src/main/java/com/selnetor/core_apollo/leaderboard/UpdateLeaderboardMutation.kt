/*
 * Wraps the UpdateLeaderboard GraphQL mutation for Apollo; it takes a leaderboard id and a new
 * name. The variables adapter writes both properties as $id and $name. The reply's
 * updateLeaderboard string is parsed into Data, and rootField roots the selections at the schema's
 * Mutation type.
 */
package com.selnetor.core_apollo.leaderboard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.adapter.UpdateLeaderboardMutation_ResponseAdapter
import com.selnetor.core_apollo.leaderboard.adapter.UpdateLeaderboardMutation_VariablesAdapter
import com.selnetor.core_apollo.leaderboard.selections.UpdateLeaderboardMutationSelections

/**
 * Both properties map to non-null GraphQL variables, ID! and String!, so neither can be omitted;
 * the id is held as a plain Kotlin String.
 */
data class UpdateLeaderboardMutation(
  val id: String,
  val name: String
) : Mutation<UpdateLeaderboardMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdateLeaderboardMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UpdateLeaderboardMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.selnetor.core_apollo.type.Mutation.type)
      .selections(UpdateLeaderboardMutationSelections.__root)
      .build()

  data class Data(
    val updateLeaderboard: String
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "f1baed8dea78cec8648ab59e48bacb1c927e2c62e7e20378d7bd3d92ea415a7d"

    const val OPERATION_NAME: String = "UpdateLeaderboard"

    /**
     * Both variables are required in the document, and each backslash escape keeps them as literal
     * text rather than Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateLeaderboard(\$id: ID!, \$name: String!) { updateLeaderboard(id: \$id, name: \$name) }"
  }
}
