/*
 * Converts the JSON response of the refreshTokens mutation to and from RefreshTokensMutation.Data.
 * Data reads and writes the top-level object and hands the nested refreshTokens object to
 * RefreshTokens. The obj() wrapper reads and writes the nested object's braces around that inner
 * adapter. Both readers loop over field names and store each match, then build the result once the
 * loop ends, so fields may arrive in any order.
 */
package com.selnetor.core_apollo.token.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.token.RefreshTokensMutation

object RefreshTokensMutation_ResponseAdapter {
  object Data : Adapter<RefreshTokensMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "refreshTokens"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshTokensMutation.Data {
      var _refreshTokens: RefreshTokensMutation.RefreshTokens? = null

      // Each selectName result is an index into RESPONSE_NAMES, where 0 means refreshTokens, and
      // any other result ends the loop. If a name repeats, the later value overwrites the earlier
      // one.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _refreshTokens = RefreshTokens.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! throws if refreshTokens never appeared, so a response without it fails here rather
      // than yielding a Data with a null field.
      return RefreshTokensMutation.Data(
        refreshTokens = _refreshTokens!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RefreshTokensMutation.Data,
    ) {
      writer.name("refreshTokens")
      RefreshTokens.obj().toJson(writer, customScalarAdapters, value.refreshTokens)
    }
  }

  object RefreshTokens : Adapter<RefreshTokensMutation.RefreshTokens> {
    val RESPONSE_NAMES: List<String> = listOf(
        "accessToken",
        "refreshToken"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshTokensMutation.RefreshTokens {
      var _accessToken: String? = null
      var _refreshToken: String? = null

      // Example: for {"refreshToken":"r","accessToken":"a"} the reader yields 1 and then 0 before
      // the loop ends, giving accessToken "a" and refreshToken "r" whatever their order in the
      // JSON.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _refreshToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both tokens are required, and a missing one throws on its !!.
      return RefreshTokensMutation.RefreshTokens(
        accessToken = _accessToken!!,
        refreshToken = _refreshToken!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RefreshTokensMutation.RefreshTokens,
    ) {
      // Writes accessToken first and refreshToken second, the same order as RESPONSE_NAMES.
      writer.name("accessToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)

      writer.name("refreshToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
    }
  }
}
