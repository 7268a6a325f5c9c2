/*
 * Writes the active partner-app campaign query's single "country" string variable into the open
 * variables object. Deserialization is not supported and throws.
 */
package com.selnetor.core_apollo.rewards.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.rewards.GetActivePartnerAppCampaignAndroidQuery

public object GetActivePartnerAppCampaignAndroidQuery_VariablesAdapter : Adapter<GetActivePartnerAppCampaignAndroidQuery> {
  /**
   * Always throws, because variables are only sent by the client.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetActivePartnerAppCampaignAndroidQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetActivePartnerAppCampaignAndroidQuery,
  ) {
    // The key must be written before StringAdapter writes the value; otherwise the value would
    // have no name inside the object.
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
  }
}
