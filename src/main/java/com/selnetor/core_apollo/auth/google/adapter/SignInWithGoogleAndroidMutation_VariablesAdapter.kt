/*
 * Writes the Google sign-in mutation's single variable, an input object, into the request's
 * variables JSON under "input".
 */
package com.selnetor.core_apollo.auth.google.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.auth.google.SignInWithGoogleAndroidMutation
import com.selnetor.core_apollo.type.adapter.SignInWithGoogleInput_InputAdapter

public object SignInWithGoogleAndroidMutation_VariablesAdapter : Adapter<SignInWithGoogleAndroidMutation> {
  /**
   * Always throws: variables are produced by the app, never parsed from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignInWithGoogleAndroidMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignInWithGoogleAndroidMutation,
  ) {
    writer.name("input")
    // The input is written as a nested object through obj(), which adds the braces around the
    // fields the input adapter writes.
    SignInWithGoogleInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
