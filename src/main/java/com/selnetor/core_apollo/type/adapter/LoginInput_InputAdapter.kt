/*
 * Writes a LoginInput as the idToken string followed by the provider enum, whose raw string is
 * written by Provider_ResponseAdapter. fromJson always throws IllegalStateException.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.LoginInput

public object LoginInput_InputAdapter : Adapter<LoginInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoginInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginInput,
  ) {
    writer.name("idToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.idToken)
    writer.name("provider")
    // Because the response adapter is reused, the provider's string is the same in requests and in
    // responses.
    Provider_ResponseAdapter.toJson(writer, customScalarAdapters, value.provider)
  }
}
