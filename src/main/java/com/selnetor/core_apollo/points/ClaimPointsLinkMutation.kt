/*
 * Defines one GraphQL mutation that sends an id and reads back the string claimPointsLink; Apollo
 * uses its name, document, id and adapters to build the request and parse the reply into Data.
 */
package com.selnetor.core_apollo.points

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.points.adapter.ClaimPointsLinkMutation_ResponseAdapter
import com.selnetor.core_apollo.points.adapter.ClaimPointsLinkMutation_VariablesAdapter
import com.selnetor.core_apollo.points.selections.ClaimPointsLinkMutationSelections

data class ClaimPointsLinkMutation(
    val id: String
) : Mutation<ClaimPointsLinkMutation.Data> {

  companion object {
    const val OPERATION_ID: String =
        "317774f23c9cc6b911ad4a9807f2dbd64b2c1c8ccf0b043222887753962c1cfc"
    const val OPERATION_NAME: String = "ClaimPointsLink"
    /**
     * The dollar signs are split off with concatenation so Kotlin does not read $id as a string
     * template; joined, the text is mutation ClaimPointsLink($id: ID!) { claimPointsLink(id: $id)
     * }.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation ClaimPointsLink($" +
        "id: ID!) { claimPointsLink(id: $" +
        "id) }"
  }

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // Passes this instance, whose only property is id, to the variables adapter.
    ClaimPointsLinkMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ClaimPointsLinkMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.selnetor.core_apollo.type.Mutation.type
  ).selections(
    ClaimPointsLinkMutationSelections.__root
  ).build()

  /**
   * Holds the parsed reply; claimPointsLink is a non-nullable Kotlin String.
   */
  data class Data(
    val claimPointsLink: String
  ) : Mutation.Data
}
