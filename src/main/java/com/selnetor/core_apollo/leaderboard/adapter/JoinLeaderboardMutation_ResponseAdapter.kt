/*
 * Reads and writes the response of the join-leaderboard mutation, whose data holds a single string
 * under "joinLeaderboard". fromJson walks the keys until selectName returns anything other than 0
 * and keeps the last joinLeaderboard value it saw; toJson writes that one field back.
 */
package com.selnetor.core_apollo.leaderboard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.leaderboard.JoinLeaderboardMutation

object JoinLeaderboardMutation_ResponseAdapter {
  object Data : Adapter<JoinLeaderboardMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("joinLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JoinLeaderboardMutation.Data {
      var _joinLeaderboard: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _joinLeaderboard = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the key never appears, the local stays null and the !! throws a NullPointerException
      // instead of building Data.
      return JoinLeaderboardMutation.Data(
          joinLeaderboard = _joinLeaderboard!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JoinLeaderboardMutation.Data
    ) {
      writer.name("joinLeaderboard")
      StringAdapter.toJson(writer, customScalarAdapters, value.joinLeaderboard)
    }
  }
}
