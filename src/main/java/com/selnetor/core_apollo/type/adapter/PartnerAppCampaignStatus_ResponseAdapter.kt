/*
 * Converts PartnerAppCampaignStatus between its enum value and the raw string carried in JSON, in
 * both directions.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.PartnerAppCampaignStatus

public object PartnerAppCampaignStatus_ResponseAdapter : Adapter<PartnerAppCampaignStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerAppCampaignStatus {
    // !! makes a JSON null throw NullPointerException instead of reaching safeValueOf, which picks
    // the constant.
    val rawValue = reader.nextString()!!
    return PartnerAppCampaignStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerAppCampaignStatus,
  ) {
    // Writes back the same rawValue that fromJson would read.
    writer.value(value.rawValue)
  }
}
