/*
 * Converts OfferFieldPath between its enum value and a raw JSON string;
 * OfferSortInput_InputAdapter uses it for its sort field.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.OfferFieldPath

public object OfferFieldPath_ResponseAdapter : Adapter<OfferFieldPath> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferFieldPath {
    // A null string throws NullPointerException at !!; safeValueOf decides which constant the text
    // maps to.
    val rawValue = reader.nextString()!!
    return OfferFieldPath.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OfferFieldPath,
  ) {
    // Writes rawValue, the same text fromJson accepts.
    writer.value(value.rawValue)
  }
}
