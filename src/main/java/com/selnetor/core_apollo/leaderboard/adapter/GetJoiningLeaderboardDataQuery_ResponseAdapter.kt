/*
 * Converts the response of the query for a leaderboard's joining information between JSON and
 * Kotlin through three nested adapters. Data delegates the top-level object to
 * GetJoiningLeaderboardData, which reads nine scalar fields and a participants array, and
 * Participant handles each element of that array. Keys are matched by name, so their JSON order is
 * free, and a repeated key keeps its last value. Every leaderboard field is mandatory, while a
 * participant needs only userId. toJson walks the same structure, writing fields in the order of
 * each RESPONSE_NAMES list.
 */
package com.selnetor.core_apollo.leaderboard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.GetJoiningLeaderboardDataQuery

public object GetJoiningLeaderboardDataQuery_ResponseAdapter {
  public object Data: Adapter<GetJoiningLeaderboardDataQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getJoiningLeaderboardData")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetJoiningLeaderboardDataQuery.Data {
      var _getJoiningLeaderboardData: GetJoiningLeaderboardDataQuery.GetJoiningLeaderboardData? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around the inner adapter's reads.
          0 -> _getJoiningLeaderboardData = GetJoiningLeaderboardData.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing getJoiningLeaderboardData leaves the local null, and !! throws a
      // NullPointerException.
      return GetJoiningLeaderboardDataQuery.Data(
        getJoiningLeaderboardData = _getJoiningLeaderboardData!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetJoiningLeaderboardDataQuery.Data,
    ) {
      writer.name("getJoiningLeaderboardData")
      GetJoiningLeaderboardData.obj().toJson(writer, customScalarAdapters,
          value.getJoiningLeaderboardData)
    }
  }

  public object GetJoiningLeaderboardData: Adapter<GetJoiningLeaderboardDataQuery.GetJoiningLeaderboardData> {
    /**
     * The ten names map to indices 0 to 9 in the when below. Adding a field means appending it
     * here and adding a matching local and branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "start", "end", "full", "canJoin",
        "owner", "isAlreadyParticipant", "maxParticipants", "lengthInDays", "participants")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetJoiningLeaderboardDataQuery.GetJoiningLeaderboardData {
      var _name: String? = null
      var _start: String? = null
      var _end: String? = null
      // The three Boolean flags are stored exactly as read; this adapter never derives one from
      // another, so canJoin is kept as sent even when full is true.
      var _full: Boolean? = null
      var _canJoin: Boolean? = null
      var _owner: String? = null
      var _isAlreadyParticipant: Boolean? = null
      // Numeric fields arrive as Double, so 50 in the JSON becomes 50.0.
      var _maxParticipants: Double? = null
      var _lengthInDays: Double? = null
      var _participants: List<GetJoiningLeaderboardDataQuery.Participant>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _start = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _end = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _full = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _canJoin = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _owner = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _isAlreadyParticipant = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _maxParticipants = DoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> _lengthInDays = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies obj()-wrapped Participant to each element. An
          // empty array yields an empty list, which passes the later !! check, while an absent key
          // does not.
          9 -> _participants = Participant.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If any of the ten fields is missing, its !! throws, so a partial response never produces
      // an object.
      return GetJoiningLeaderboardDataQuery.GetJoiningLeaderboardData(
        name = _name!!,
        start = _start!!,
        end = _end!!,
        full = _full!!,
        canJoin = _canJoin!!,
        owner = _owner!!,
        isAlreadyParticipant = _isAlreadyParticipant!!,
        maxParticipants = _maxParticipants!!,
        lengthInDays = _lengthInDays!!,
        participants = _participants!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetJoiningLeaderboardDataQuery.GetJoiningLeaderboardData,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("start")
      StringAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      StringAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("full")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.full)
      writer.name("canJoin")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canJoin)
      writer.name("owner")
      StringAdapter.toJson(writer, customScalarAdapters, value.owner)
      writer.name("isAlreadyParticipant")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAlreadyParticipant)
      writer.name("maxParticipants")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.maxParticipants)
      writer.name("lengthInDays")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lengthInDays)
      writer.name("participants")
      // The same obj().list() pairing used for reading writes an array of participant objects, so
      // reading and writing round-trip.
      Participant.obj().list().toJson(writer, customScalarAdapters,
          value.participants)
    }
  }

  public object Participant: Adapter<GetJoiningLeaderboardDataQuery.Participant> {
    /**
     * Index 0 is required, while indices 1 and 2 are optional strings.
     */
    public val RESPONSE_NAMES: List<String> = listOf("userId", "name", "avatar")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetJoiningLeaderboardDataQuery.Participant {
      var _userId: String? = null
      var _name: String? = null
      var _avatar: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userId = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts JSON null; for example, {"userId": "u1", "name": null}
          // yields name = null without error.
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name and avatar have no !!, so a participant lacking those keys is still built with both
      // set to null. A missing userId still throws.
      return GetJoiningLeaderboardDataQuery.Participant(
        userId = _userId!!,
        name = _name,
        avatar = _avatar
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetJoiningLeaderboardDataQuery.Participant,
    ) {
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("name")
      // A null name or avatar is written as JSON null rather than omitted, so each written
      // participant carries all three keys.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatar")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
    }
  }
}
