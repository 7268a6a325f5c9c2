/*
 * Converts the JSON response of GetLeaderboardConfigForUserQuery to and from its Kotlin model
 * classes with Apollo's streaming JsonReader and JsonWriter. The Data adapter handles the single
 * top-level field and delegates its object to the nested GetLeaderboardConfigForUser adapter
 * through obj(), which reads three numeric fields as Doubles. Each read loops on selectName until
 * it returns something other than a listed index, then demands that every field was seen.
 */
package com.selnetor.core_apollo.leaderboard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.GetLeaderboardConfigForUserQuery

public object GetLeaderboardConfigForUserQuery_ResponseAdapter {
  public object Data : Adapter<GetLeaderboardConfigForUserQuery.Data> {
    /**
     * The position of each name matters, because selectName returns its index here and the when
     * branches below match on it.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "getLeaderboardConfigForUser",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLeaderboardConfigForUserQuery.Data {
      var getLeaderboardConfigForUser: GetLeaderboardConfigForUserQuery.GetLeaderboardConfigForUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so the enclosing JSON object is opened before and
          // closed after the inner read.
          0 -> getLeaderboardConfigForUser =
              GetLeaderboardConfigForUser.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never appeared, the !! throws a NullPointerException instead of building a
      // partial Data.
      return GetLeaderboardConfigForUserQuery.Data(
        getLeaderboardConfigForUser = getLeaderboardConfigForUser!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLeaderboardConfigForUserQuery.Data
    ) {
      writer.name("getLeaderboardConfigForUser")
      // The same obj() wrapping writes the braces around the nested fields, which its toJson does
      // not emit itself.
      GetLeaderboardConfigForUser.obj().toJson(writer, customScalarAdapters,
          value.getLeaderboardConfigForUser)
    }
  }

  public object GetLeaderboardConfigForUser : Adapter<GetLeaderboardConfigForUserQuery.GetLeaderboardConfigForUser> {
    /**
     * selectName returning 1 for "maxParticipants", for example, routes to the branch that sets
     * maxParticipants.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "maxActiveLeaderboards",
      "maxParticipants",
      "lengthInDays",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLeaderboardConfigForUserQuery.GetLeaderboardConfigForUser {
      var maxActiveLeaderboards: Double? = null
      var maxParticipants: Double? = null
      var lengthInDays: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Values are read as Double, so a JSON 30 becomes 30.0.
          0 -> maxActiveLeaderboards = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> maxParticipants = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> lengthInDays = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required; any one missing makes its !! throw.
      return GetLeaderboardConfigForUserQuery.GetLeaderboardConfigForUser(
        maxActiveLeaderboards = maxActiveLeaderboards!!,
        maxParticipants = maxParticipants!!,
        lengthInDays = lengthInDays!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLeaderboardConfigForUserQuery.GetLeaderboardConfigForUser
    ) {
      writer.name("maxActiveLeaderboards")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.maxActiveLeaderboards)
      writer.name("maxParticipants")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.maxParticipants)
      writer.name("lengthInDays")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lengthInDays)
    }
  }
}
