/*
 * Defines the UpdateToNewTokens mutation, an operation with no variables whose response the
 * generated adapter parses into Data holding a non-null UpdateToNewTokens pair of access and
 * refresh token strings. The companion holds the constant id, document text and name that id(),
 * document() and name() return, and rootField() nests the generated selections under the Mutation
 * root type.
 */
package com.selnetor.core_apollo.token

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.token.adapter.UpdateToNewTokensMutation_ResponseAdapter
import com.selnetor.core_apollo.token.selections.UpdateToNewTokensMutationSelections

class UpdateToNewTokensMutation : Mutation<UpdateToNewTokensMutation.Data> {
  /**
   * Equality depends on class alone because the operation carries no fields, so any two instances
   * are interchangeable.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.selnetor.core_apollo.type.Mutation.type
  ).selections(UpdateToNewTokensMutationSelections.__root).build()

  override fun adapter(): Adapter<Data> = UpdateToNewTokensMutation_ResponseAdapter.Data.obj()

  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  companion object {
    const val OPERATION_ID: String =
        "7704af620d63a9d62912a97a292bfe0f4d6c4e12becc9f33b3ba9ec6a884217c"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateToNewTokens { updateToNewTokens {" +
            " accessToken refreshToken } }"

    const val OPERATION_NAME: String = "UpdateToNewTokens"
  }

  data class Data(
    val updateToNewTokens: UpdateToNewTokens
  ) : Mutation.Data

  data class UpdateToNewTokens(
    val accessToken: String,
    val refreshToken: String
  )
}
