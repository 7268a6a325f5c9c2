/*
 * Writes a GetLeaderboardsInput as one required boolean field, completed, into the enclosing
 * variables object; fromJson always throws IllegalStateException.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.GetLeaderboardsInput

public object GetLeaderboardsInput_InputAdapter : Adapter<GetLeaderboardsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLeaderboardsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLeaderboardsInput,
  ) {
    writer.name("completed")
    // BooleanAdapter writes a JSON true or false and never null.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.completed)
  }
}
