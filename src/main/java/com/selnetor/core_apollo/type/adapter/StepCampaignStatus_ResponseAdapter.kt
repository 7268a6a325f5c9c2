/*
 * Converts StepCampaignStatus between its enum value and the raw string used in JSON, in both
 * directions.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.StepCampaignStatus

public object StepCampaignStatus_ResponseAdapter : Adapter<StepCampaignStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StepCampaignStatus {
    // A null string throws NullPointerException at !!; which constant results is up to
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return StepCampaignStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StepCampaignStatus,
  ) {
    // Writes only the enum's rawValue.
    writer.value(value.rawValue)
  }
}
