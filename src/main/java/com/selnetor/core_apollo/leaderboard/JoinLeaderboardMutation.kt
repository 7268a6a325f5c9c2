/*
 * Wraps the joinLeaderboard GraphQL mutation as an Apollo Mutation. The id property is written out
 * as the $id variable, and the reply is parsed into Data by the response adapter. The operation's
 * identity comes from the companion constants, and rootField ties the reply's selections to the
 * schema's Mutation type.
 */
package com.selnetor.core_apollo.leaderboard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.adapter.JoinLeaderboardMutation_ResponseAdapter
import com.selnetor.core_apollo.leaderboard.adapter.JoinLeaderboardMutation_VariablesAdapter
import com.selnetor.core_apollo.leaderboard.selections.JoinLeaderboardMutationSelections

data class JoinLeaderboardMutation(
  val id: String
) : Mutation<JoinLeaderboardMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Passes this instance to the generated variables adapter, so the id property becomes the
   * required $id argument.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = JoinLeaderboardMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = JoinLeaderboardMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.selnetor.core_apollo.type.Mutation.type)
      .selections(JoinLeaderboardMutationSelections.__root)
      .build()

  data class Data(
    val joinLeaderboard: String
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "19d6a5115f0e9b00974f50b1b21357cc2cdbbc116825bc7d62c5dc3ec506839e"

    const val OPERATION_NAME: String = "joinLeaderboard"

    /**
     * A getter, so the string is rebuilt on every read; each backslash keeps $id as literal
     * GraphQL text rather than a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation joinLeaderboard(\$id: ID!) { joinLeaderboard(id: \$id) }"
  }
}
