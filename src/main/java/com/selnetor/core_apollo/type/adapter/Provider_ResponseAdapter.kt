/*
 * Converts Provider between its enum value and a raw JSON string; LoginInput and SignupInput use
 * it when writing their provider field.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.Provider

public object Provider_ResponseAdapter : Adapter<Provider> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Provider {
    // A null string throws NullPointerException at !!; safeValueOf does the lookup.
    val rawValue = reader.nextString()!!
    return Provider.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Provider,
  ) {
    // Only rawValue is written.
    writer.value(value.rawValue)
  }
}
