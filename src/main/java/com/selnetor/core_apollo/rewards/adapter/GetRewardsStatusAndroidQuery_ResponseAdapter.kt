/*
 * Converts the reward statistics response, two lists of SourceType values, to and from generated
 * Kotlin classes. Data requires the getRewardStatistics object and passes it through obj() to
 * GetRewardStatistics. That adapter's loop fills each list by running SourceType_ResponseAdapter
 * over every element of the matching JSON array.
 */
package com.selnetor.core_apollo.rewards.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.GetRewardsStatusAndroidQuery
import com.selnetor.core_apollo.type.SourceType
import com.selnetor.core_apollo.type.adapter.SourceType_ResponseAdapter

object GetRewardsStatusAndroidQuery_ResponseAdapter {
  object Data : Adapter<GetRewardsStatusAndroidQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getRewardStatistics")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRewardsStatusAndroidQuery.Data {
      var getRewardStatistics: GetRewardsStatusAndroidQuery.GetRewardStatistics? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getRewardStatistics = GetRewardStatistics.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response without getRewardStatistics leaves the variable null and throws at the !!.
      return GetRewardsStatusAndroidQuery.Data(getRewardStatistics = getRewardStatistics!!)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRewardsStatusAndroidQuery.Data,
    ) {
      writer.name("getRewardStatistics")
      GetRewardStatistics.obj().toJson(writer, customScalarAdapters,
          value.getRewardStatistics)
    }
  }

  object GetRewardStatistics : Adapter<GetRewardsStatusAndroidQuery.GetRewardStatistics> {
    /**
     * Index 0 fills oneTimeRewards and index 1 fills dailyRewards; the list order and the
     * when-branches must stay aligned.
     */
    public val RESPONSE_NAMES: List<String> = listOf("oneTimeRewards", "dailyRewards")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRewardsStatusAndroidQuery.GetRewardStatistics {
      var oneTimeRewards: List<SourceType>? = null
      var dailyRewards: List<SourceType>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array element by element; an empty array gives an empty list,
          // which passes the !! check, while a missing key does not. Elements have no nullable()
          // wrapper, so each must decode as a SourceType.
          0 -> oneTimeRewards = SourceType_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)
          1 -> dailyRewards = SourceType_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both lists are required; for a response holding only oneTimeRewards, dailyRewards stays
      // null and the !! throws.
      return GetRewardsStatusAndroidQuery.GetRewardStatistics(oneTimeRewards = oneTimeRewards!!,
          dailyRewards = dailyRewards!!)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRewardsStatusAndroidQuery.GetRewardStatistics,
    ) {
      // Both keys are written every time, and an empty list is written as an empty JSON array.
      writer.name("oneTimeRewards")
      SourceType_ResponseAdapter.list().toJson(writer, customScalarAdapters,
          value.oneTimeRewards)

      writer.name("dailyRewards")
      SourceType_ResponseAdapter.list().toJson(writer, customScalarAdapters,
          value.dailyRewards)
    }
  }
}
