/*
 * Writes the join-leaderboard mutation's only variable, the id string, under "id" in the request's
 * variables JSON.
 */
package com.selnetor.core_apollo.leaderboard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.leaderboard.JoinLeaderboardMutation

public object JoinLeaderboardMutation_VariablesAdapter : Adapter<JoinLeaderboardMutation> {
  /**
   * Throws on every call; these variables are never read back.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      JoinLeaderboardMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JoinLeaderboardMutation,
  ) {
    // The name and its string value are written as one pair inside the object the caller opened.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
