/*
 * Defines the wallet balance query, which asks for me.walletBalance and receives it as a Double
 * inside Data.Me. Apollo builds the request from id, name and the document text, decodes the
 * response with the response adapter, and uses rootField to pair the Query root type with the
 * compiled selections.
 */
package com.selnetor.core_apollo.wallet

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.wallet.adapter.GetWalletBalanceAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.wallet.selections.GetWalletBalanceAndroidQuerySelections

class GetWalletBalanceAndroidQuery : Query<GetWalletBalanceAndroidQuery.Data> {
  override fun adapter(): Adapter<GetWalletBalanceAndroidQuery.Data> =
      GetWalletBalanceAndroidQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.selnetor.core_apollo.type.Query.type
      )
      .selections(GetWalletBalanceAndroidQuerySelections.__root)
      .build()

  override fun id() = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  /**
   * The query declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * With no variables, any two instances describe the same request, so equality and hash depend on
   * the class alone.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val me: Me,
  ) : Query.Data

  data class Me(
    val walletBalance: Double,
  )

  companion object {
    const val OPERATION_ID: String =
        "85fd216f8a7c67b4bdd05361a1e9b17abd9b58a413a29e114b9b5440ee5e460a"

    val OPERATION_DOCUMENT: String
      get() = "query GetWalletBalanceAndroid { me { walletBalance } }"

    const val OPERATION_NAME: String = "GetWalletBalanceAndroid"
  }
}
