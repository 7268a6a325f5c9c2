/*
 * Reads and writes the delete-leaderboard mutation response, whose data holds a single plain
 * string under deleteLeaderboard. The field is required: parsing throws a NullPointerException
 * when it is absent, and writing emits just that one name/value pair.
 */
package com.selnetor.core_apollo.leaderboard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.leaderboard.DeleteLeaderboardMutation

public object DeleteLeaderboardMutation_ResponseAdapter {
  public object Data: Adapter<DeleteLeaderboardMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("deleteLeaderboard")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteLeaderboardMutation.Data {
      var _deleteLeaderboard: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No obj() wrapper is used because the value is a scalar string; for example,
          // {"deleteLeaderboard": "ok"} sets the local to "ok".
          0 -> _deleteLeaderboard = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteLeaderboardMutation.Data(
        deleteLeaderboard = _deleteLeaderboard!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteLeaderboardMutation.Data,
    ) {
      writer.name("deleteLeaderboard")
      StringAdapter.toJson(writer, customScalarAdapters, value.deleteLeaderboard)
    }
  }
}
