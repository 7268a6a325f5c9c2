/*
 * Reads and writes the JSON response of the user-steps-history query, whose single field
 * getUserStepsHistory is a nullable number. fromJson loops on selectName until no listed field
 * remains and wraps whatever it found in Data. toJson writes that one field back.
 */
package com.selnetor.core_apollo.steps.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.steps.GetUserStepsHistoryAndroidQuery

object GetUserStepsHistoryAndroidQuery_ResponseAdapter {
  object Data : Adapter<GetUserStepsHistoryAndroidQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "getUserStepsHistory"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserStepsHistoryAndroidQuery.Data {
      // Nothing here uses !!, so a missing or null getUserStepsHistory simply leaves Data holding
      // null.
      var _getUserStepsHistory: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getUserStepsHistory = NullableDoubleAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetUserStepsHistoryAndroidQuery.Data(
        getUserStepsHistory = _getUserStepsHistory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserStepsHistoryAndroidQuery.Data
    ) {
      // A null value is written as an explicit JSON null rather than omitted.
      writer.name("getUserStepsHistory")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters,
          value.getUserStepsHistory)
    }
  }
}
