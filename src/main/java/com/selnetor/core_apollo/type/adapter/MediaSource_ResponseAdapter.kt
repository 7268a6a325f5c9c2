/*
 * Converts MediaSource between its enum value and the raw JSON string, in both directions.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.MediaSource

public object MediaSource_ResponseAdapter : Adapter<MediaSource> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediaSource {
    // The !! throws NullPointerException if the reader yields null; turning the string into a
    // constant is left to safeValueOf.
    val rawValue = reader.nextString()!!
    return MediaSource.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MediaSource,
  ) {
    // The raw string is written as is, so reading it back passes the same string to safeValueOf.
    writer.value(value.rawValue)
  }
}
