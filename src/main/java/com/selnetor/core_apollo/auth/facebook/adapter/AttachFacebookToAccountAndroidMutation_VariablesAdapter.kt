/*
 * Writes the Facebook-attach mutation's single variable, the token string, into the request's
 * variables JSON under "token".
 */
package com.selnetor.core_apollo.auth.facebook.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.auth.facebook.AttachFacebookToAccountAndroidMutation

public object AttachFacebookToAccountAndroidMutation_VariablesAdapter : Adapter<AttachFacebookToAccountAndroidMutation> {
  /**
   * Variables are only ever written, so reading them back fails at once with an exception.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AttachFacebookToAccountAndroidMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AttachFacebookToAccountAndroidMutation,
  ) {
    // Writes only this name/value pair; the enclosing JSON object must already be open on the
    // writer.
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
