/*
 * Reads and writes the detach mutation's JSON response. Data holds a single nullable field, and
 * Detach_google_from_account parses the object inside it. That object carries just its __typename
 * string. Both directions delegate the nested value through obj() and nullable(), so a JSON null
 * maps to a null field and back.
 */
package com.selnetor.core_apollo.auth.google.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.auth.google.DetachGoogleFromAccountAndroidMutation

object DetachGoogleFromAccountAndroidMutation_ResponseAdapter {
  /**
   * @link [DetachGoogleFromAccountAndroidMutation.Data]
   */
  object Data : Adapter<DetachGoogleFromAccountAndroidMutation.Data> {
    /**
     * selectName matches keys against this list by position, so adding a field here also needs a
     * matching branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("detach_google_from_account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DetachGoogleFromAccountAndroidMutation.Data {
      var _detach_google_from_account:
          DetachGoogleFromAccountAndroidMutation.Detach_google_from_account? = null

      // Reading stops at the first result other than 0; a response lacking
      // detach_google_from_account leaves the field null rather than failing.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _detach_google_from_account = Detach_google_from_account.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return DetachGoogleFromAccountAndroidMutation.Data(
        detach_google_from_account = _detach_google_from_account
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DetachGoogleFromAccountAndroidMutation.Data,
    ) {
      writer.name("detach_google_from_account")
      // Writes only the name and value; the caller must already have opened the enclosing JSON
      // object, while obj() opens the nested one itself.
      Detach_google_from_account.obj().nullable().toJson(writer, customScalarAdapters,
          value.detach_google_from_account)
    }
  }

  /**
   * @link [DetachGoogleFromAccountAndroidMutation.Detach_google_from_account]
   */
  object Detach_google_from_account : Adapter<DetachGoogleFromAccountAndroidMutation.Detach_google_from_account> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DetachGoogleFromAccountAndroidMutation.Detach_google_from_account {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DetachGoogleFromAccountAndroidMutation.Detach_google_from_account(
        __typename = _typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DetachGoogleFromAccountAndroidMutation.Detach_google_from_account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
