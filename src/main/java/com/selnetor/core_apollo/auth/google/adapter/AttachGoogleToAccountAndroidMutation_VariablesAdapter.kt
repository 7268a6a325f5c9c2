/*
 * Writes the Google-attach mutation's single variable, the token string, into the request's
 * variables JSON under "token".
 */
package com.selnetor.core_apollo.auth.google.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.auth.google.AttachGoogleToAccountAndroidMutation

public object AttachGoogleToAccountAndroidMutation_VariablesAdapter : Adapter<AttachGoogleToAccountAndroidMutation> {
  /**
   * Reading variables is unsupported; this always throws, since they only travel from app to
   * server.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AttachGoogleToAccountAndroidMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AttachGoogleToAccountAndroidMutation,
  ) {
    // Only the name/value pair is written here, so the caller must have begun the enclosing
    // object.
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
