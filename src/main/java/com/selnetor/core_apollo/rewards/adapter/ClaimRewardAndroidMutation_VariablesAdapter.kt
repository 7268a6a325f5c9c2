/*
 * Serializes the claim-reward mutation's variables as one "input" object built by the claim-reward
 * input adapter. Reading the variables back throws.
 */
package com.selnetor.core_apollo.rewards.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.ClaimRewardAndroidMutation
import com.selnetor.core_apollo.type.adapter.ClaimRewardInput_InputAdapter

public object ClaimRewardAndroidMutation_VariablesAdapter : Adapter<ClaimRewardAndroidMutation> {
  /**
   * Output-only: this throws on every call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClaimRewardAndroidMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClaimRewardAndroidMutation,
  ) {
    writer.name("input")
    // obj() emits the braces around the input's userId, sourceType and timezone fields, which the
    // inner adapter writes without opening an object itself.
    ClaimRewardInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
