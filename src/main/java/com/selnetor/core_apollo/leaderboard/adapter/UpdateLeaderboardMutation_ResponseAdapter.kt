/*
 * Converts the result of the updateLeaderboard mutation between JSON and
 * UpdateLeaderboardMutation.Data, which holds a single String. The Data adapter reads that String
 * by matching keys against RESPONSE_NAMES and writes it back under the same key.
 */
package com.selnetor.core_apollo.leaderboard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.leaderboard.UpdateLeaderboardMutation

public object UpdateLeaderboardMutation_ResponseAdapter {
  /**
   * @see com.selnetor.core_apollo.leaderboard.UpdateLeaderboardMutation.Data
   */
  public object Data : Adapter<UpdateLeaderboardMutation.Data> {
    /**
     * selectName returns a name's index in this list, so updateLeaderboard maps to 0.
     */
    public val RESPONSE_NAMES: List<String> = listOf("updateLeaderboard")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateLeaderboardMutation.Data {
      var updateLeaderboard: String? = null
      // Reading continues only while the next key is updateLeaderboard, and any other result from
      // selectName ends the loop.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        updateLeaderboard = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // If the key never appeared, the variable stays null and the non-null assertion throws.
      return UpdateLeaderboardMutation.Data(
        updateLeaderboard = updateLeaderboard!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateLeaderboardMutation.Data,
    ) {
      writer.name("updateLeaderboard")
      StringAdapter.toJson(writer, customScalarAdapters, value.updateLeaderboard)
    }
  }
}
