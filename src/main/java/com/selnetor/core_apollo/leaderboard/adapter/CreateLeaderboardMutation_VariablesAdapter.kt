/*
 * Writes the create-leaderboard mutation's single variable, an input object, under "leaderboard"
 * in the request's variables JSON.
 */
package com.selnetor.core_apollo.leaderboard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.CreateLeaderboardMutation
import com.selnetor.core_apollo.type.adapter.CreateLeaderboardInput_InputAdapter

public object CreateLeaderboardMutation_VariablesAdapter : Adapter<CreateLeaderboardMutation> {
  /**
   * Never parses; any call throws IllegalStateException because variables only travel to the
   * server.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateLeaderboardMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateLeaderboardMutation,
  ) {
    writer.name("leaderboard")
    // obj() wraps the input adapter so the leaderboard's fields are written as a nested object
    // under the key just named.
    CreateLeaderboardInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.leaderboard)
  }
}
