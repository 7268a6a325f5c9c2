/*
 * Reads and writes the JSON response of the detach_fb_from_account mutation. Data handles the
 * top-level object and hands the nested value to Detach_fb_from_account, wrapped in obj() for the
 * braces and nullable() for a JSON null. The nested adapter keeps only __typename. Reading loops
 * over keys with selectName against each adapter's RESPONSE_NAMES, and writing emits the same
 * names in the same order. Renaming a response field therefore means changing both the list and
 * the literal passed to writer.name.
 */
package com.selnetor.core_apollo.auth.facebook.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.auth.facebook.DetachFacebookFromAccountAndroidMutation

object DetachFacebookFromAccountAndroidMutation_ResponseAdapter {
  object Data : Adapter<DetachFacebookFromAccountAndroidMutation.Data> {
    /**
     * The only key Data recognises; its index 0 is the branch taken in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("detach_fb_from_account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DetachFacebookFromAccountAndroidMutation.Data {
      // Null is a valid final result: the key may be absent or hold JSON null.
      var _detach_fb_from_account: DetachFacebookFromAccountAndroidMutation.Detach_fb_from_account?
          = null
      while(true) {
        // Any key that does not match the listed name ends the loop rather than being stored.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _detach_fb_from_account =
              Detach_fb_from_account.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DetachFacebookFromAccountAndroidMutation.Data(
        detach_fb_from_account = _detach_fb_from_account
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DetachFacebookFromAccountAndroidMutation.Data
    ) {
      writer.name("detach_fb_from_account")
      // A null detach_fb_from_account is written as JSON null; a present one is wrapped in braces
      // by obj().
      Detach_fb_from_account.obj().nullable().toJson(writer, customScalarAdapters,
          value.detach_fb_from_account)
    }
  }

  object Detach_fb_from_account : Adapter<DetachFacebookFromAccountAndroidMutation.Detach_fb_from_account> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DetachFacebookFromAccountAndroidMutation.Detach_fb_from_account {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with NullPointerException when __typename never appeared, because the model field is
      // non-null.
      return DetachFacebookFromAccountAndroidMutation.Detach_fb_from_account(
        __typename = _typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DetachFacebookFromAccountAndroidMutation.Detach_fb_from_account
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
