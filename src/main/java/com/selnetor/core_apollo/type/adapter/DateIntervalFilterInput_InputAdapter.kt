/*
 * Writes a DateIntervalFilterInput as variables JSON and emits each bound only when it was
 * explicitly set; reading one from JSON throws IllegalStateException.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.selnetor.core_apollo.type.DateIntervalFilterInput
import com.selnetor.core_apollo.type.DateTime
import java.util.Date

public object DateIntervalFilterInput_InputAdapter : Adapter<DateIntervalFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DateIntervalFilterInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DateIntervalFilterInput,
  ) {
    // An Absent bound writes no key at all, while Present(null) writes the key with a null value;
    // for example, with from Absent and to set, the output holds only the "to" key.
    if (value.from is Optional.Present) {
      writer.name("from")
      // present() unwraps the Optional and nullable() lets a null inside it through, while the
      // Date itself is formatted by the adapter registered for DateTime.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().present().toJson(writer, customScalarAdapters, value.from)
    }
    if (value.to is Optional.Present) {
      writer.name("to")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().present().toJson(writer, customScalarAdapters, value.to)
    }
  }
}
