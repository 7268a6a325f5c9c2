/*
 * Converts the JSON response of the attach_fb_to_account mutation to and from its Kotlin model
 * classes. Data reads the top-level object and passes the nested value to Attach_fb_to_account
 * through obj() and nullable(). Those wrappers consume the enclosing braces and accept a JSON
 * null. The nested adapter reads only __typename. Writing takes the same path in reverse, so the
 * names each adapter lists must match the keys it reads and writes.
 */
package com.selnetor.core_apollo.auth.facebook.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.auth.facebook.AttachFacebookToAccountAndroidMutation

object AttachFacebookToAccountAndroidMutation_ResponseAdapter {
  object Data : Adapter<AttachFacebookToAccountAndroidMutation.Data> {
    /**
     * selectName returns a position in this list, so index 0 must stay paired with the 0 branch of
     * the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("attach_fb_to_account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AttachFacebookToAccountAndroidMutation.Data {
      // Stays null when the key is absent or its value is JSON null, and Data's constructor
      // accepts that.
      var _attach_fb_to_account: AttachFacebookToAccountAndroidMutation.Attach_fb_to_account? = null
      while(true) {
        // Each key is matched against RESPONSE_NAMES, and any result other than 0 breaks the loop,
        // so reading ends once no listed name comes next.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _attach_fb_to_account =
              Attach_fb_to_account.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AttachFacebookToAccountAndroidMutation.Data(
        attach_fb_to_account = _attach_fb_to_account
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AttachFacebookToAccountAndroidMutation.Data
    ) {
      writer.name("attach_fb_to_account")
      // nullable() writes JSON null for a null value; otherwise obj() opens and closes the nested
      // object around __typename.
      Attach_fb_to_account.obj().nullable().toJson(writer, customScalarAdapters,
          value.attach_fb_to_account)
    }
  }

  object Attach_fb_to_account : Adapter<AttachFacebookToAccountAndroidMutation.Attach_fb_to_account> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AttachFacebookToAccountAndroidMutation.Attach_fb_to_account {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException if the object had no __typename, which enforces that
      // the field is non-null.
      return AttachFacebookToAccountAndroidMutation.Attach_fb_to_account(
        __typename = _typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AttachFacebookToAccountAndroidMutation.Attach_fb_to_account
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
