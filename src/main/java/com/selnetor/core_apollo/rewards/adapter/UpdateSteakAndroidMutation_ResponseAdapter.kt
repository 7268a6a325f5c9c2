/*
 * Converts between JSON and the UpdateSteakAndroidMutation model types: Data holds a required
 * updateStreak object, UpdateStreak holds three required booleans, two optional day counts and an
 * optional claimableStreaks object, and ClaimableStreaks holds one required weekStreak count. Each
 * fromJson fills local variables field by field and then builds the model, failing through !! when
 * a required field was absent. Each toJson writes the same fields in a fixed order, passing nested
 * objects to the adapter one level down.
 */
package com.selnetor.core_apollo.rewards.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.UpdateSteakAndroidMutation

public object UpdateSteakAndroidMutation_ResponseAdapter {
  public object Data : Adapter<UpdateSteakAndroidMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("updateStreak")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateSteakAndroidMutation.Data {
      var _updateStreak: UpdateSteakAndroidMutation.UpdateStreak? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // updateStreak is read without nullable(), so it is treated as required.
          0 -> _updateStreak =
              UpdateStreak.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return UpdateSteakAndroidMutation.Data(
        _updateStreak!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateSteakAndroidMutation.Data
    ) {
      writer.name("updateStreak")
      UpdateStreak.obj().toJson(writer, customScalarAdapters, value.updateStreak)
    }
  }

  public object UpdateStreak : Adapter<UpdateSteakAndroidMutation.UpdateStreak> {
    /**
     * Indexes follow this list, not the variable order below: for example, selectName returning 3
     * means exists and 2 means currentDay.
     */
    public val RESPONSE_NAMES: List<String> = listOf("canClaimWeek", "continues", "currentDay",
        "exists", "lostDays", "claimableStreaks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateSteakAndroidMutation.UpdateStreak {
      var _canClaimWeek: Boolean? = null
      var _continues: Boolean? = null
      var _exists: Boolean? = null
      var _currentDay: Int? = null
      var _lostDays: Int? = null
      var _claimableStreaks: UpdateSteakAndroidMutation.ClaimableStreaks? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _canClaimWeek = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _continues = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // currentDay and lostDays use the nullable Int adapter, so they may be absent or JSON
          // null and then stay null.
          2 -> _currentDay = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _exists = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _lostDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _claimableStreaks =
              ClaimableStreaks.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Arguments follow the constructor's order; the three booleans use !! and throw
      // NullPointerException if any of canClaimWeek, continues or exists was missing.
      return UpdateSteakAndroidMutation.UpdateStreak(
        _canClaimWeek!!,
        _continues!!,
        _currentDay,
        _exists!!,
        _lostDays,
        _claimableStreaks
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateSteakAndroidMutation.UpdateStreak
    ) {
      // Field order here is fixed and matches RESPONSE_NAMES, while reading dispatches on each
      // name's index and so accepts the fields in any order.
      writer.name("canClaimWeek")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canClaimWeek)
      writer.name("continues")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.continues)
      writer.name("currentDay")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentDay)
      writer.name("exists")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.exists)
      writer.name("lostDays")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.lostDays)
      writer.name("claimableStreaks")
      // claimableStreaks is written as JSON null when the model value is null.
      ClaimableStreaks.obj().nullable().toJson(writer, customScalarAdapters,
          value.claimableStreaks)
    }
  }

  public object ClaimableStreaks : Adapter<UpdateSteakAndroidMutation.ClaimableStreaks> {
    public val RESPONSE_NAMES: List<String> = listOf("weekStreak")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateSteakAndroidMutation.ClaimableStreaks {
      var _weekStreak: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // weekStreak uses the non-null IntAdapter, so it is required whenever claimableStreaks
          // is present.
          0 -> _weekStreak = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Throws NullPointerException if the claimableStreaks object lacked weekStreak.
      return UpdateSteakAndroidMutation.ClaimableStreaks(
        _weekStreak!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateSteakAndroidMutation.ClaimableStreaks
    ) {
      writer.name("weekStreak")
      IntAdapter.toJson(writer, customScalarAdapters, value.weekStreak)
    }
  }
}
