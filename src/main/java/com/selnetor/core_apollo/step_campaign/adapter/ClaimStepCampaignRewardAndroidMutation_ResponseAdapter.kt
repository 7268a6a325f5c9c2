/*
 * Converts the JSON response of the step campaign reward claim mutation into Kotlin objects and
 * back. Data reads the top-level field and hands its object to ClaimStepCampaignReward, which
 * hands the nested "source" object to Source; writing follows the same nesting. Each fromJson asks
 * selectName for the next key's index in its RESPONSE_NAMES list and stops when no listed index
 * comes back. Both date fields go through the adapter registered for DateTime in the
 * CustomScalarAdapters passed in, so one must be registered before these adapters run.
 */
package com.selnetor.core_apollo.step_campaign.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation
import com.selnetor.core_apollo.type.DateTime
import java.util.Date

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "LocalVariableName",
  "RemoveRedundantQualifierName",
)
object ClaimStepCampaignRewardAndroidMutation_ResponseAdapter {
  /**
   * Response adapter for [com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation.Source]
   */
  object Source : Adapter<com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation.Source> {
    /**
     * The position of each name is the number the when branches in fromJson match on, so
     * reordering this list without the branches would route values to the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf("stepCampaignPoint")


    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation.Source {
      // Stays null if the key never appears, which Source accepts because this field is nullable.
      var stepCampaignPoint: Double? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable adapter turns a JSON null into a Kotlin null instead of failing.
          0 -> stepCampaignPoint =
              com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation.Source(
          stepCampaignPoint = stepCampaignPoint,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation.Source,
    ) {
      // The name is always written, so a null point comes out as an explicit JSON null rather than
      // a missing key.
      writer.name("stepCampaignPoint")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer,
          customScalarAdapters, value.stepCampaignPoint)
    }
  }

  /**
   * Response adapter for [com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation.ClaimStepCampaignReward]
   */
  object ClaimStepCampaignReward : Adapter<com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation.ClaimStepCampaignReward> {
    /**
     * For example, the key "createdAt" yields index 1 and lands in the createdAt branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("amount", "createdAt", "actionDate", "source")


    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation.ClaimStepCampaignReward {
      var amount: Double? = null
      var createdAt: Date? = null
      var actionDate: Date? = null
      var source: com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation.Source? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the point in Source, the amount uses the non-nullable adapter, so a JSON null
          // here fails during reading.
          0 -> amount = com.apollographql.apollo3.api.DoubleAdapter.fromJson(reader,
              customScalarAdapters)
          // The Date produced depends entirely on the DateTime adapter registered in
          // customScalarAdapters.
          1 -> createdAt =
              customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader,
              customScalarAdapters)
          2 -> actionDate =
              customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader,
              customScalarAdapters)
          // obj() wraps Source so the nested JSON object is opened and closed around its fields.
          3 -> source =
              Source.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Each !! throws a NullPointerException if its key was missing from the response, so all
      // four fields are required.
      return com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation.ClaimStepCampaignReward(
          amount = amount!!,
          createdAt = createdAt!!,
          actionDate = actionDate!!,
          source = source!!,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation.ClaimStepCampaignReward,
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, each through the adapter used to
      // read it.
      writer.name("amount")
      com.apollographql.apollo3.api.DoubleAdapter.toJson(writer, customScalarAdapters,
          value.amount)
      writer.name("createdAt")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer,
          customScalarAdapters, value.createdAt)
      writer.name("actionDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer,
          customScalarAdapters, value.actionDate)
      writer.name("source")
      Source.obj().toJson(writer, customScalarAdapters,
          value.source)
    }
  }

  /**
   * Response adapter for [com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation.Data]
   */
  object Data : Adapter<com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation.Data> {
    /**
     * The key begins with a capital letter and must match the response key exactly, since
     * selectName compares names as given.
     */
    val RESPONSE_NAMES: List<String> = listOf("ClaimStepCampaignReward")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation.Data {
      var _claimStepCampaignReward: com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation.ClaimStepCampaignReward? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _claimStepCampaignReward =
              ClaimStepCampaignReward.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Throws if the top-level field was absent, so a response without it cannot produce a Data.
      return com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation.Data(_claimStepCampaignReward!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selnetor.core_apollo.step_campaign.ClaimStepCampaignRewardAndroidMutation.Data,
    ) {
      // Uses the same capitalised key that fromJson reads, so written output can be read back by
      // this adapter.
      writer.name("ClaimStepCampaignReward")
      ClaimStepCampaignReward.obj().toJson(writer,
          customScalarAdapters, value.claimStepCampaignReward)
    }
  }
}
