/*
 * Writes the leaderboard-reward claim mutation's only variable, the id string, under "id" in the
 * request's variables JSON.
 */
package com.selnetor.core_apollo.leaderboard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.leaderboard.ClaimLeaderboardRewardMutation

public object ClaimLeaderboardRewardMutation_VariablesAdapter : Adapter<ClaimLeaderboardRewardMutation> {
  /**
   * Throws on every call; variables are written, never read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClaimLeaderboardRewardMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClaimLeaderboardRewardMutation,
  ) {
    // The id is sent as a plain JSON string inside the object the caller has already begun.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
