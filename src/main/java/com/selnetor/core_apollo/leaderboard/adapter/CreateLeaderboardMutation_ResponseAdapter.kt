/*
 * Maps the create-leaderboard mutation response between JSON and Kotlin objects. Data handles the
 * top-level createLeaderboard key and delegates the nested object to CreateLeaderboard, which
 * reads _id, two numeric fields and endDate. Reading matches keys by name in any order, and all
 * four nested fields must be present or construction fails. Writing emits them in the fixed order
 * of RESPONSE_NAMES.
 */
package com.selnetor.core_apollo.leaderboard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.CreateLeaderboardMutation

public object CreateLeaderboardMutation_ResponseAdapter {
  public object Data: Adapter<CreateLeaderboardMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("createLeaderboard")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateLeaderboardMutation.Data {
      var _createLeaderboard: CreateLeaderboardMutation.CreateLeaderboard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createLeaderboard = CreateLeaderboard.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response without createLeaderboard leaves the local null, and !! throws a
      // NullPointerException.
      return CreateLeaderboardMutation.Data(
        createLeaderboard = _createLeaderboard!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateLeaderboardMutation.Data,
    ) {
      writer.name("createLeaderboard")
      CreateLeaderboard.obj().toJson(writer, customScalarAdapters,
          value.createLeaderboard)
    }
  }

  public object CreateLeaderboard: Adapter<CreateLeaderboardMutation.CreateLeaderboard> {
    /**
     * Indices 0 to 3 belong to the four when branches in fromJson, so this list and those branches
     * must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("_id", "maxParticipants", "lengthInDays",
        "endDate")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateLeaderboardMutation.CreateLeaderboard {
      // Each local starts as null so that a key that never arrives can be caught by the !! checks
      // at construction.
      var __id: String? = null
      var _maxParticipants: Double? = null
      var _lengthInDays: Double? = null
      var _endDate: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          // maxParticipants and lengthInDays are read as Double even when the JSON holds whole
          // numbers; for example, 30 becomes 30.0.
          1 -> _maxParticipants = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lengthInDays = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _endDate = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: if a body lacks endDate, _endDate stays null and its !! throws, even though the
      // other three fields were already read.
      return CreateLeaderboardMutation.CreateLeaderboard(
        _id = __id!!,
        maxParticipants = _maxParticipants!!,
        lengthInDays = _lengthInDays!!,
        endDate = _endDate!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateLeaderboardMutation.CreateLeaderboard,
    ) {
      // Fields are written as bare name/value pairs. The surrounding object comes from the obj()
      // wrapper that Data.toJson uses.
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("maxParticipants")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.maxParticipants)
      writer.name("lengthInDays")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lengthInDays)
      writer.name("endDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
    }
  }
}
