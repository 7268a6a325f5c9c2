/*
 * Converts the JSON reply of ClaimRewardAndroidMutation into its data classes and back again. Data
 * reads the claimReward object through ClaimReward, which reads amount as a double and source
 * through Source, and Source hands type to SourceType_ResponseAdapter, so each adapter descends
 * one nested object. Each adapter handles only the fields inside an object, and obj() supplies the
 * enclosing braces. None of the adapters keeps state between calls.
 */
package com.selnetor.core_apollo.rewards.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.ClaimRewardAndroidMutation
import com.selnetor.core_apollo.type.SourceType
import com.selnetor.core_apollo.type.adapter.SourceType_ResponseAdapter

/**
 * @see ClaimRewardAndroidMutation
 */
object ClaimRewardAndroidMutation_ResponseAdapter {
  object ClaimReward : Adapter<ClaimRewardAndroidMutation.ClaimReward> {
    val RESPONSE_NAMES: List<String> = listOf(
      "amount",
      "source"
    )

    /**
     * Loops on selectName over RESPONSE_NAMES: index 0 or 1 picks the field adapter, and any other
     * result ends the loop. Field order in the JSON does not matter, so
     * {"source":{...},"amount":2.5} still fills both locals.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimRewardAndroidMutation.ClaimReward {
      var _amount: Double? = null
      var _source: ClaimRewardAndroidMutation.Source? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _source = Source.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field missing from the reply leaves its local null, and !! then throws a
      // NullPointerException instead of building a partial ClaimReward.
      return ClaimRewardAndroidMutation.ClaimReward(
        amount = _amount!!,
        source = _source!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClaimRewardAndroidMutation.ClaimReward,
    ) {
      // Writes names and values only, in a fixed order of amount then source, and the braces come
      // from the obj() wrapper that callers use.
      writer.name("amount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("source")
      Source.obj().toJson(writer, customScalarAdapters, value.source)
    }
  }

  object Data : Adapter<ClaimRewardAndroidMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "claimReward"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimRewardAndroidMutation.Data {
      var _claimReward: ClaimRewardAndroidMutation.ClaimReward? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // claimReward is required, so a reply without it fails at the !! below.
          0 -> _claimReward = ClaimReward.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClaimRewardAndroidMutation.Data(
        claimReward = _claimReward!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClaimRewardAndroidMutation.Data,
    ) {
      writer.name("claimReward")
      ClaimReward.obj().toJson(writer, customScalarAdapters, value.claimReward)
    }
  }

  object Source : Adapter<ClaimRewardAndroidMutation.Source> {
    val RESPONSE_NAMES: List<String> = listOf(
      "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimRewardAndroidMutation.Source {
      var _type: SourceType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Enum conversion is delegated to the shared SourceType adapter, which the Source
          // adapters of both reward mutations use.
          0 -> _type = SourceType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClaimRewardAndroidMutation.Source(
        type = _type!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClaimRewardAndroidMutation.Source,
    ) {
      writer.name("type")
      SourceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
