/*
 * Writes the Facebook sign-in mutation's single variable, an input object, into the request's
 * variables JSON under "input".
 */
package com.selnetor.core_apollo.auth.facebook.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.auth.facebook.SignInWithFacebookAndroidMutation
import com.selnetor.core_apollo.type.adapter.SignInWithFacebookInput_InputAdapter

public object SignInWithFacebookAndroidMutation_VariablesAdapter : Adapter<SignInWithFacebookAndroidMutation> {
  /**
   * Variables flow only from app to server, so any attempt to read them throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignInWithFacebookAndroidMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignInWithFacebookAndroidMutation,
  ) {
    writer.name("input")
    // obj() wraps the input-type adapter so it opens and closes a nested JSON object around the
    // input's fields.
    SignInWithFacebookInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
