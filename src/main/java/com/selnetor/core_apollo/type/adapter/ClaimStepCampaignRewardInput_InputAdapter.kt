/*
 * Emits the claim step-campaign reward input's three string fields, userId, stepCampaignId and
 * timezone, without opening an object itself. The obj() call in the mutation's variables adapter
 * supplies the braces, and fromJson throws.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.ClaimStepCampaignRewardInput

public object ClaimStepCampaignRewardInput_InputAdapter : Adapter<ClaimStepCampaignRewardInput> {
  /**
   * Always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClaimStepCampaignRewardInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClaimStepCampaignRewardInput,
  ) {
    // All three values go through StringAdapter, so each appears as a JSON string, for example
    // "userId": "...".
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("stepCampaignId")
    StringAdapter.toJson(writer, customScalarAdapters, value.stepCampaignId)
    writer.name("timezone")
    StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
  }
}
