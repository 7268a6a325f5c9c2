/*
 * Serializes the active step-campaign query's single "country" string variable into the open
 * variables object. Deserializing is refused.
 */
package com.selnetor.core_apollo.step_campaign.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.step_campaign.GetActiveStepCampaignAndroidQuery

public object GetActiveStepCampaignAndroidQuery_VariablesAdapter : Adapter<GetActiveStepCampaignAndroidQuery> {
  /**
   * Throws on every call, as these variables are only sent.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetActiveStepCampaignAndroidQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetActiveStepCampaignAndroidQuery,
  ) {
    // Uses the same "country" key and StringAdapter as the campaign and offer queries elsewhere in
    // this package set.
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
  }
}
