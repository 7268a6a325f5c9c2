/*
 * Writes the variables of GetLastSyncDateAndroidQuery: a single timezone variable holding a
 * TimezoneInput object. The query cannot be read back from JSON, so fromJson throws
 * IllegalStateException.
 */
package com.selnetor.core_apollo.user.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.type.adapter.TimezoneInput_InputAdapter
import com.selnetor.core_apollo.user.GetLastSyncDateAndroidQuery

public object GetLastSyncDateAndroidQuery_VariablesAdapter : Adapter<GetLastSyncDateAndroidQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLastSyncDateAndroidQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLastSyncDateAndroidQuery,
  ) {
    writer.name("timezone")
    // obj() puts braces around the fields written by TimezoneInput_InputAdapter, so the variable
    // is sent as an object under "timezone" and not as a bare string.
    TimezoneInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.timezone)
  }
}
