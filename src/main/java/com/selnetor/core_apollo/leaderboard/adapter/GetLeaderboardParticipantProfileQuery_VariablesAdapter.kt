/*
 * Writes the participant-profile query's single variable, a profile input object, under "input" in
 * the request's variables JSON.
 */
package com.selnetor.core_apollo.leaderboard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.GetLeaderboardParticipantProfileQuery
import com.selnetor.core_apollo.type.adapter.GetLeaderboardProfileInput_InputAdapter

public object GetLeaderboardParticipantProfileQuery_VariablesAdapter : Adapter<GetLeaderboardParticipantProfileQuery> {
  /**
   * Any read throws IllegalStateException, since these variables only go from the app to the
   * server.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLeaderboardParticipantProfileQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLeaderboardParticipantProfileQuery,
  ) {
    writer.name("input")
    // obj() gives the input adapter's fields their own braces, nesting them under "input".
    GetLeaderboardProfileInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
