/*
 * Converts the CampaignStatus enum to and from its raw JSON string, in both directions.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.CampaignStatus

public object CampaignStatus_ResponseAdapter : Adapter<CampaignStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CampaignStatus {
    // !! throws if the reader yields null, so a JSON null status fails here.
    val rawValue = reader.nextString()!!
    // The enum's safeValueOf decides what an unrecognized string maps to.
    return CampaignStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CampaignStatus,
  ) {
    // Writes rawValue, which is the same string form that fromJson parses.
    writer.value(value.rawValue)
  }
}
