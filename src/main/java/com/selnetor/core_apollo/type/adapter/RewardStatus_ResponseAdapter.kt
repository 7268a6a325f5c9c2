/*
 * Converts RewardStatus between its enum value and a raw JSON string, in both directions.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.RewardStatus

public object RewardStatus_ResponseAdapter : Adapter<RewardStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardStatus {
    // A null string throws NullPointerException at !!; the constant is chosen by safeValueOf.
    val rawValue = reader.nextString()!!
    return RewardStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RewardStatus,
  ) {
    // The wire text is rawValue.
    writer.value(value.rawValue)
  }
}
