/*
 * Maps the JSON reply of ClaimStreakAndroidMutation to its data classes and writes them back out.
 * The shape matches the reward claim adapters: Data holds claimStreak, ClaimStreak holds a double
 * amount and a source object, and Source holds an enum type parsed by SourceType_ResponseAdapter.
 * Parsing runs from Data down, with obj() opening and closing each nested JSON object around the
 * inner adapter. Every field is required, so any gap in the reply makes parsing throw rather than
 * return a partial result.
 */
package com.selnetor.core_apollo.rewards.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.ClaimStreakAndroidMutation
import com.selnetor.core_apollo.type.SourceType
import com.selnetor.core_apollo.type.adapter.SourceType_ResponseAdapter

/**
 * @see ClaimStreakAndroidMutation
 */
object ClaimStreakAndroidMutation_ResponseAdapter {
  object ClaimStreak : Adapter<ClaimStreakAndroidMutation.ClaimStreak> {
    val RESPONSE_NAMES: List<String> = listOf(
      "amount",
      "source"
    )

    /**
     * Each pass of the loop asks the reader for the next listed name. Index 0 reads a double and
     * index 1 reads a nested object, and the loop stops when selectName reports no further match.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimStreakAndroidMutation.ClaimStreak {
      var _amount: Double? = null
      var _source: ClaimStreakAndroidMutation.Source? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _source = Source.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks turn a reply lacking amount or source into a NullPointerException at this
      // point.
      return ClaimStreakAndroidMutation.ClaimStreak(
        amount = _amount!!,
        source = _source!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClaimStreakAndroidMutation.ClaimStreak,
    ) {
      // Writes amount before source, with no braces of its own, because obj() adds them.
      writer.name("amount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("source")
      Source.obj().toJson(writer, customScalarAdapters, value.source)
    }
  }

  object Data : Adapter<ClaimStreakAndroidMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "claimStreak"
    )

    /**
     * Reads only claimStreak, and a reply without it fails at the !! below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimStreakAndroidMutation.Data {
      var _claimStreak: ClaimStreakAndroidMutation.ClaimStreak? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _claimStreak = ClaimStreak.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClaimStreakAndroidMutation.Data(
        claimStreak = _claimStreak!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClaimStreakAndroidMutation.Data,
    ) {
      writer.name("claimStreak")
      ClaimStreak.obj().toJson(writer, customScalarAdapters, value.claimStreak)
    }
  }

  object Source : Adapter<ClaimStreakAndroidMutation.Source> {
    val RESPONSE_NAMES: List<String> = listOf(
      "type"
    )

    /**
     * For example, {"type":"X"} sets index 0, passes the value to the enum adapter, and then ends
     * the loop because no further listed names follow.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimStreakAndroidMutation.Source {
      var _type: SourceType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = SourceType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClaimStreakAndroidMutation.Source(
        type = _type!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClaimStreakAndroidMutation.Source,
    ) {
      // Serialization mirrors fromJson, writing the single type field through the same enum
      // adapter.
      writer.name("type")
      SourceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
