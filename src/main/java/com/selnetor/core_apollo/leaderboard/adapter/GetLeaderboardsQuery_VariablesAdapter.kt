/*
 * Writes the leaderboards query's single variable, a filter input object, under "filter" in the
 * request's variables JSON.
 */
package com.selnetor.core_apollo.leaderboard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.GetLeaderboardsQuery
import com.selnetor.core_apollo.type.adapter.GetLeaderboardsInput_InputAdapter

public object GetLeaderboardsQuery_VariablesAdapter : Adapter<GetLeaderboardsQuery> {
  /**
   * Throws on any read, because variables are only serialized for the request.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLeaderboardsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLeaderboardsQuery,
  ) {
    writer.name("filter")
    // Through obj(), the filter's fields are written inside a nested object of their own.
    GetLeaderboardsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
  }
}
