/*
 * Reads and writes the response of the leave-leaderboard mutation, whose data holds a single
 * string under "leaveLeaderboard". fromJson walks the keys until selectName returns anything other
 * than 0 and keeps the last leaveLeaderboard value it saw; toJson writes that one field back.
 */
package com.selnetor.core_apollo.leaderboard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.leaderboard.LeaveLeaderboardMutation

object LeaveLeaderboardMutation_ResponseAdapter {
  object Data : Adapter<LeaveLeaderboardMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("leaveLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaveLeaderboardMutation.Data {
      var _leaveLeaderboard: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _leaveLeaderboard = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the key never appears, the local stays null and the !! throws a NullPointerException
      // instead of building Data.
      return LeaveLeaderboardMutation.Data(
          leaveLeaderboard = _leaveLeaderboard!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaveLeaderboardMutation.Data
    ) {
      writer.name("leaveLeaderboard")
      StringAdapter.toJson(writer, customScalarAdapters, value.leaveLeaderboard)
    }
  }
}
