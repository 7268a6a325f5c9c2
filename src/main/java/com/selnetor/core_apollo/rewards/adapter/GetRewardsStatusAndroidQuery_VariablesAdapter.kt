/*
 * Writes the rewards-status query's variables to JSON as a single input field, whose value the
 * RewardStatisticsInput adapter writes; reading them back throws, since variables only travel
 * outward.
 */
package com.selnetor.core_apollo.rewards.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.GetRewardsStatusAndroidQuery
import com.selnetor.core_apollo.type.adapter.RewardStatisticsInput_InputAdapter

public object GetRewardsStatusAndroidQuery_VariablesAdapter : Adapter<GetRewardsStatusAndroidQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetRewardsStatusAndroidQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetRewardsStatusAndroidQuery,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so the value is written as a JSON object under the name set
    // just before.
    RewardStatisticsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
