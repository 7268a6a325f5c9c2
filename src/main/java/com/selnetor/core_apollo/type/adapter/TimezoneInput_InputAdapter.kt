/*
 * Writes a TimezoneInput as one required timezone string.
 * GetLastSyncDateAndroidQuery_VariablesAdapter nests it under its own "timezone" key via obj().
 * fromJson throws IllegalStateException.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.TimezoneInput

public object TimezoneInput_InputAdapter : Adapter<TimezoneInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TimezoneInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimezoneInput,
  ) {
    writer.name("timezone")
    // The same key name appears twice in the request: once for the outer variable and once for
    // this inner field.
    StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
  }
}
