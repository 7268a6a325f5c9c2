/*
 * Defines one Apollo GraphQL mutation that claims a step-campaign reward for the given input.
 * Apollo reads the operation text, name and id from the companion constants and writes the input
 * through the variables adapter. It parses the reply with the response adapter into the nested
 * Data, ClaimStepCampaignReward and Source classes.
 */
package com.selnetor.core_apollo.step_campaign

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.step_campaign.adapter.ClaimStepCampaignRewardAndroidMutation_ResponseAdapter
import com.selnetor.core_apollo.step_campaign.adapter.ClaimStepCampaignRewardAndroidMutation_VariablesAdapter
import com.selnetor.core_apollo.step_campaign.selections.ClaimStepCampaignRewardAndroidMutationSelections
import com.selnetor.core_apollo.type.ClaimStepCampaignRewardInput
import java.util.Date

data class ClaimStepCampaignRewardAndroidMutation(
  val input: ClaimStepCampaignRewardInput,
) : Mutation<ClaimStepCampaignRewardAndroidMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole mutation so the adapter can write its input field as the $input variable
    // that the document declares.
    ClaimStepCampaignRewardAndroidMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> =
      ClaimStepCampaignRewardAndroidMutation_ResponseAdapter.Data.obj()

  /**
   * Ties parsing to the generated selections for the schema's Mutation root type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Mutation.type
  )
      .selections(ClaimStepCampaignRewardAndroidMutationSelections.__root)
      .build()

  data class Data(
    val claimStepCampaignReward: ClaimStepCampaignReward,
  ) : Mutation.Data

  data class ClaimStepCampaignReward(
    val amount: Double,
    val createdAt: Date,
    val actionDate: Date,
    val source: Source,
  )

  /**
   * stepCampaignPoint is nullable, so a reply carrying null for it still parses.
   */
  data class Source(
    val stepCampaignPoint: Double?,
  )

  companion object {
    const val OPERATION_ID: String =
        "05dae4da01a1e26d722588a12a1c7f888eacd41a92de47a7bc8120053619581a"

    val OPERATION_DOCUMENT: String
      get() = "mutation ClaimStepCampaignRewardAndroid(${'$'}input: ClaimStepCampaignRewardInput!) { ClaimStepCampaignReward(input: ${'$'}input) { amount createdAt actionDate source { stepCampaignPoint } } }"

    const val OPERATION_NAME: String = "ClaimStepCampaignRewardAndroid"
  }
}
