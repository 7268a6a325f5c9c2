/*
 * Writes a GetStepHistoryInput as timezone, startDate and endDate, all required, into a JSON
 * object the caller has already opened. Reading it back throws IllegalStateException.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.DateTime
import com.selnetor.core_apollo.type.GetStepHistoryInput
import java.util.Date

public object GetStepHistoryInput_InputAdapter : Adapter<GetStepHistoryInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetStepHistoryInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetStepHistoryInput,
  ) {
    writer.name("timezone")
    StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
    writer.name("startDate")
    // Both dates use the DateTime adapter looked up from customScalarAdapters, so start and end
    // are formatted alike; the lookup is repeated for each field.
    customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.startDate)
    writer.name("endDate")
    customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.endDate)
  }
}
