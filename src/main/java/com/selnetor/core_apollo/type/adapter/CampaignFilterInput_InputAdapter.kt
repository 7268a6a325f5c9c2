/*
 * Serializes a campaign filter input object whose fields are both optional. Country and status are
 * each written only when their Optional is Present, so an empty filter produces no keys. Reading
 * the input type throws.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.selnetor.core_apollo.type.CampaignFilterInput

public object CampaignFilterInput_InputAdapter : Adapter<CampaignFilterInput> {
  /**
   * Throws, because input types only travel to the server.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CampaignFilterInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CampaignFilterInput,
  ) {
    // Absent means the key is omitted. For example, country Present with status Absent gives only
    // the country entry.
    if (value.country is Optional.Present) {
      writer.name("country")
      // Unlike status, the country chain has no nullable() wrapper, so it has no explicit handling
      // for a null inside Present.
      StringAdapter.present().toJson(writer, customScalarAdapters, value.country)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      // Status is encoded by CampaignStatus_ResponseAdapter as its raw string, and nullable()
      // writes a present null as JSON null.
      CampaignStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.status)
    }
  }
}
