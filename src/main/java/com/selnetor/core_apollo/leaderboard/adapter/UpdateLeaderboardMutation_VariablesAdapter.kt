/*
 * Writes the variables of UpdateLeaderboardMutation, id and then name, both as non-null strings,
 * into a JSON object that the caller has already opened. Reading them back always throws
 * IllegalStateException.
 */
package com.selnetor.core_apollo.leaderboard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.leaderboard.UpdateLeaderboardMutation

public object UpdateLeaderboardMutation_VariablesAdapter : Adapter<UpdateLeaderboardMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateLeaderboardMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateLeaderboardMutation,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Each writer.name call must be followed by exactly one value before the next name, so the
    // name pair stays after the id pair and each pair stays together.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
