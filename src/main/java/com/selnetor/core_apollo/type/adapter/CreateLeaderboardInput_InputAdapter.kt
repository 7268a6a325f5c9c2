/*
 * Serializes a CreateLeaderboardInput into GraphQL variables JSON and refuses to read one back.
 * toJson writes name, startDate and timezone, in that order, as bare name/value pairs, so the
 * caller must already have opened the enclosing JSON object.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.CreateLeaderboardInput
import com.selnetor.core_apollo.type.DateTime
import java.util.Date

public object CreateLeaderboardInput_InputAdapter : Adapter<CreateLeaderboardInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateLeaderboardInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateLeaderboardInput,
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("startDate")
    // startDate is written by whatever adapter is registered for the DateTime scalar in
    // customScalarAdapters, so its wire format depends on that registration rather than on this
    // class.
    customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.startDate)
    writer.name("timezone")
    StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
  }
}
