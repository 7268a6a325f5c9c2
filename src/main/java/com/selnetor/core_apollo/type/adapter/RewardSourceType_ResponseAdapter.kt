/*
 * Converts RewardSourceType between its enum value and a raw JSON string in both directions.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.RewardSourceType

public object RewardSourceType_ResponseAdapter : Adapter<RewardSourceType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardSourceType {
    // !! throws NullPointerException on a null string; turning text into a constant is left to
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return RewardSourceType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RewardSourceType,
  ) {
    // Writes rawValue, so the output can be read back by fromJson.
    writer.value(value.rawValue)
  }
}
