/*
 * Reads and writes the JSON response of the invite-stats query as GetMyUserInviteStatsAndroidQuery
 * models. Data.fromJson opens the getMyUserInviteStats object through obj() and passes it to
 * GetMyUserInviteStats, which reads approvedInvites as a Double; toJson mirrors that nesting, and
 * both fields are required.
 */
package com.selnetor.core_apollo.invitations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.invitations.GetMyUserInviteStatsAndroidQuery

object GetMyUserInviteStatsAndroidQuery_ResponseAdapter {
  object GetMyUserInviteStats : Adapter<GetMyUserInviteStatsAndroidQuery.GetMyUserInviteStats> {
    val RESPONSE_NAMES: List<String> = listOf(
      "approvedInvites"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyUserInviteStatsAndroidQuery.GetMyUserInviteStats {
      // Parsed with DoubleAdapter, so a JSON number such as 3 becomes 3.0; a missing key is caught
      // by the !! below.
      var approvedInvites: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> approvedInvites = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyUserInviteStatsAndroidQuery.GetMyUserInviteStats(
        approvedInvites = approvedInvites!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyUserInviteStatsAndroidQuery.GetMyUserInviteStats,
    ) {
      writer.name("approvedInvites")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.approvedInvites)
    }
  }

  object Data : Adapter<GetMyUserInviteStatsAndroidQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getMyUserInviteStats"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyUserInviteStatsAndroidQuery.Data {
      // Without nullable(), an absent getMyUserInviteStats key leaves this null and the !! below
      // throws, failing the whole parse.
      var getMyUserInviteStats: GetMyUserInviteStatsAndroidQuery.GetMyUserInviteStats? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getMyUserInviteStats = GetMyUserInviteStats.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetMyUserInviteStatsAndroidQuery.Data(
        getMyUserInviteStats = getMyUserInviteStats!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyUserInviteStatsAndroidQuery.Data,
    ) {
      // Only the name and value are written here; the surrounding braces come from the caller's
      // obj() wrapper.
      writer.name("getMyUserInviteStats")
      GetMyUserInviteStats.obj().toJson(writer, customScalarAdapters,
          value.getMyUserInviteStats)
    }
  }
}
