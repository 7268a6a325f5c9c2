/*
 * Converts the claim-leaderboard-reward mutation response between JSON and Kotlin objects on two
 * levels. Data handles the top-level field and hands the nested object to ClaimLeaderboardReward,
 * which reads the numeric points value. Both levels match keys by name, so JSON order does not
 * matter, and each level requires its one field to be present.
 */
package com.selnetor.core_apollo.leaderboard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.ClaimLeaderboardRewardMutation

public object ClaimLeaderboardRewardMutation_ResponseAdapter {
  public object Data: Adapter<ClaimLeaderboardRewardMutation.Data> {
    /**
     * The positions in this list are the indices selectName returns, so they must stay aligned
     * with the when branches below; reordering one without the other sends values to the wrong
     * variable.
     */
    public val RESPONSE_NAMES: List<String> = listOf("claimLeaderboardReward")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClaimLeaderboardRewardMutation.Data {
      var _claimLeaderboardReward: ClaimLeaderboardRewardMutation.ClaimLeaderboardReward? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that the inner JSON object is opened and closed
          // around its fields. A repeated key simply overwrites the earlier value.
          0 -> _claimLeaderboardReward = ClaimLeaderboardReward.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the field never appeared, the variable is still null and !! throws a
      // NullPointerException instead of returning partial data.
      return ClaimLeaderboardRewardMutation.Data(
        claimLeaderboardReward = _claimLeaderboardReward!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClaimLeaderboardRewardMutation.Data,
    ) {
      writer.name("claimLeaderboardReward")
      ClaimLeaderboardReward.obj().toJson(writer, customScalarAdapters,
          value.claimLeaderboardReward)
    }
  }

  public object ClaimLeaderboardReward: Adapter<ClaimLeaderboardRewardMutation.ClaimLeaderboardReward> {
    public val RESPONSE_NAMES: List<String> = listOf("points")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClaimLeaderboardRewardMutation.ClaimLeaderboardReward {
      var _points: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: {"points": 12} gives index 0 and stores 12.0. The next selectName ends the
          // loop, so points becomes 12.0.
          0 -> _points = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClaimLeaderboardRewardMutation.ClaimLeaderboardReward(
        points = _points!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClaimLeaderboardRewardMutation.ClaimLeaderboardReward,
    ) {
      writer.name("points")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.points)
    }
  }
}
