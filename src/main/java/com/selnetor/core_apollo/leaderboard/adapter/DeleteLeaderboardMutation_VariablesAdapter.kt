/*
 * Writes the delete-leaderboard mutation's only variable, the id string, under "id" in the
 * request's variables JSON.
 */
package com.selnetor.core_apollo.leaderboard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.leaderboard.DeleteLeaderboardMutation

public object DeleteLeaderboardMutation_VariablesAdapter : Adapter<DeleteLeaderboardMutation> {
  /**
   * Always throws; variables are serialized only.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteLeaderboardMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteLeaderboardMutation,
  ) {
    // Writes just this pair, so it must run inside an object the caller has opened on the writer.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
