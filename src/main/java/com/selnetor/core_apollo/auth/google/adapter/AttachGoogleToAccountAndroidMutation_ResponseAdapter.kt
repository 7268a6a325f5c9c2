/*
 * Converts the attach mutation's JSON response to and from its Data model. Data reads its one
 * field by handing the nested object to Attach_google_to_account, wrapped so that a JSON null
 * gives a null field. The nested adapter reads only __typename. Writing takes the same path in
 * reverse, emitting each name just before its value.
 */
package com.selnetor.core_apollo.auth.google.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.auth.google.AttachGoogleToAccountAndroidMutation

object AttachGoogleToAccountAndroidMutation_ResponseAdapter {
  /**
   * @link [AttachGoogleToAccountAndroidMutation.Data]
   */
  object Data : Adapter<AttachGoogleToAccountAndroidMutation.Data> {
    /**
     * Order matters: selectName returns an index into this list, so 0 stands for
     * attach_google_to_account.
     */
    val RESPONSE_NAMES: List<String> = listOf("attach_google_to_account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AttachGoogleToAccountAndroidMutation.Data {
      var _attach_google_to_account: AttachGoogleToAccountAndroidMutation.Attach_google_to_account?
          = null

      // Loops until selectName gives anything but 0; if the key never appears, the field stays
      // null. For {"attach_google_to_account":{"__typename":"T"}} the result holds a nested value
      // whose typename is T.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _attach_google_to_account = Attach_google_to_account.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return AttachGoogleToAccountAndroidMutation.Data(
        attach_google_to_account = _attach_google_to_account
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AttachGoogleToAccountAndroidMutation.Data,
    ) {
      writer.name("attach_google_to_account")
      // obj() opens and closes the nested JSON object around the inner adapter, and nullable()
      // writes null when the field is null.
      Attach_google_to_account.obj().nullable().toJson(writer, customScalarAdapters,
          value.attach_google_to_account)
    }
  }

  /**
   * @link [AttachGoogleToAccountAndroidMutation.Attach_google_to_account]
   */
  object Attach_google_to_account : Adapter<AttachGoogleToAccountAndroidMutation.Attach_google_to_account> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AttachGoogleToAccountAndroidMutation.Attach_google_to_account {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AttachGoogleToAccountAndroidMutation.Attach_google_to_account(
        __typename = _typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AttachGoogleToAccountAndroidMutation.Attach_google_to_account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
