/*
 * Converts the mutation's JSON data object to and from DeleteAccountAndroidMutation.Data.
 */
package com.selnetor.core_apollo.account.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.account.DeleteAccountAndroidMutation

object DeleteAccountAndroidMutation_ResponseAdapter {
  object Data : Adapter<DeleteAccountAndroidMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteAccountAndroidMutation.Data {
      var _deleteAccount: Boolean? = null
      // selectName gives the index of the current key within RESPONSE_NAMES. Index 0 fills
      // deleteAccount, and any other result ends the loop, so a reply without the key yields null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteAccount = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteAccountAndroidMutation.Data(
        deleteAccount = _deleteAccount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteAccountAndroidMutation.Data
    ) {
      writer.name("deleteAccount")
      // NullableBooleanAdapter writes a null value as JSON null, so the key is always present.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleteAccount)
    }

    /**
     * The position of each name is the index that fromJson matches on, so order must stay in step
     * with its branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("deleteAccount")
  }
}
