/*
 * Defines the RefreshTokens mutation for the Apollo runtime. Its companion supplies the fixed id,
 * query text and name, and rootField places the generated selections under the Mutation type. The
 * adapter parses the response into Data holding an access token and a refresh token. The operation
 * declares no variables, so serializeVariables writes nothing.
 */
package com.selnetor.core_apollo.token

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.token.adapter.RefreshTokensMutation_ResponseAdapter
import com.selnetor.core_apollo.token.selections.RefreshTokensMutationSelections

class RefreshTokensMutation : Mutation<RefreshTokensMutation.Data> {
  /**
   * With no constructor state, every instance equals every other and all of them share one hash
   * code.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Wraps the selections in a data field typed as the schema's Mutation root, giving the runtime
   * the full response shape.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.selnetor.core_apollo.type.Mutation.type
  ).selections(RefreshTokensMutationSelections.__root).build()

  override fun adapter(): Adapter<Data> = RefreshTokensMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  companion object {
    const val OPERATION_ID: String =
        "6d094a5dc26361d84a66f6a0a85636a67f437b51cc485b089e6775ce39806e36"

    val OPERATION_DOCUMENT: String
      get() = "mutation RefreshTokens { refreshTokens {" +
            " accessToken refreshToken } }"

    const val OPERATION_NAME: String = "RefreshTokens"
  }

  data class Data(
    val refreshTokens: RefreshTokens
  ) : Mutation.Data

  data class RefreshTokens(
    val accessToken: String,
    val refreshToken: String
  )
}
