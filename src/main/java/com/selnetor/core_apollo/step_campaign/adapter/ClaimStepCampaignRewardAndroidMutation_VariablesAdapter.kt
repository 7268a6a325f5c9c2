/*
 * Writes the step-campaign reward claim mutation's "input" variable as a nested object. Its
 * userId, stepCampaignId and timezone fields come from the claim step campaign reward input
 * adapter, and reading throws.
 */
package com.selnetor.core_apollo.step_campaign.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation
import com.selnetor.core_apollo.type.adapter.ClaimStepCampaignRewardInput_InputAdapter

public object ClaimStepCampaignRewardAndroidMutation_VariablesAdapter : Adapter<ClaimStepCampaignRewardAndroidMutation> {
  /**
   * Output-only adapter: every call throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClaimStepCampaignRewardAndroidMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClaimStepCampaignRewardAndroidMutation,
  ) {
    writer.name("input")
    // Without obj(), the three inner fields would be written directly after "input" with no object
    // around them.
    ClaimStepCampaignRewardInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
