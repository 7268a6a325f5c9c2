/*
 * Converts the JSON response of the updateToNewTokens mutation to and from
 * UpdateToNewTokensMutation.Data. Data covers the outer object and passes the nested
 * updateToNewTokens object to UpdateToNewTokens. It goes through obj(), which reads and writes the
 * nested braces around the inner adapter. Each reader collects fields into nullable locals until
 * selectName stops matching, then builds the result. Writing emits every field in a fixed order.
 */
package com.selnetor.core_apollo.token.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.token.UpdateToNewTokensMutation

object UpdateToNewTokensMutation_ResponseAdapter {
  object Data : Adapter<UpdateToNewTokensMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "updateToNewTokens"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateToNewTokensMutation.Data {
      var _updateToNewTokens: UpdateToNewTokensMutation.UpdateToNewTokens? = null

      // An index of 0 selects updateToNewTokens, and any other value stops the loop. A field seen
      // twice keeps its last value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateToNewTokens = UpdateToNewTokens.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! makes updateToNewTokens mandatory: if the object closed without it, this throws
      // instead of returning partial data.
      return UpdateToNewTokensMutation.Data(
        updateToNewTokens = _updateToNewTokens!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateToNewTokensMutation.Data,
    ) {
      writer.name("updateToNewTokens")
      UpdateToNewTokens.obj().toJson(writer, customScalarAdapters, value.updateToNewTokens)
    }
  }

  object UpdateToNewTokens : Adapter<UpdateToNewTokensMutation.UpdateToNewTokens> {
    val RESPONSE_NAMES: List<String> = listOf(
        "accessToken",
        "refreshToken"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateToNewTokensMutation.UpdateToNewTokens {
      var _accessToken: String? = null
      var _refreshToken: String? = null

      // Indexes follow RESPONSE_NAMES, so 0 is accessToken and 1 is refreshToken. Example:
      // {"accessToken":"a","refreshToken":"r"} fills both locals and then ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _refreshToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Throws if either token was absent from the JSON.
      return UpdateToNewTokensMutation.UpdateToNewTokens(
        accessToken = _accessToken!!,
        refreshToken = _refreshToken!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateToNewTokensMutation.UpdateToNewTokens,
    ) {
      // Fields are written in the order accessToken, then refreshToken.
      writer.name("accessToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)

      writer.name("refreshToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
    }
  }
}
