/*
 * Writes a GetLeaderboardProfileInput as two required strings, id then userId, into an object the
 * caller has already opened. As its exception message states, this input type cannot be read in
 * output position, so fromJson always throws.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.GetLeaderboardProfileInput

public object GetLeaderboardProfileInput_InputAdapter : Adapter<GetLeaderboardProfileInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLeaderboardProfileInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLeaderboardProfileInput,
  ) {
    // StringAdapter takes a non-null String, so both keys are present in every output.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
