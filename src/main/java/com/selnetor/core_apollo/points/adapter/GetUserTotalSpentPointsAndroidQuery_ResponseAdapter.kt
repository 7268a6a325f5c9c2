/*
 * Converts the total-spent-points query response between JSON and its Data object. The response
 * has one nullable number field, getUserTotalSpentPoints, which is read and written through the
 * library's nullable double adapter.
 */
package com.selnetor.core_apollo.points.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.points.GetUserTotalSpentPointsAndroidQuery

object GetUserTotalSpentPointsAndroidQuery_ResponseAdapter {
  object Data : Adapter<GetUserTotalSpentPointsAndroidQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getUserTotalSpentPoints")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserTotalSpentPointsAndroidQuery.Data {
      // Starts as null, so a response that lacks the field still builds Data with a null value.
      var getUserTotalSpentPoints: Double? = null
      while (true) {
        // Index 0 matches the only name in RESPONSE_NAMES. Any other result leaves the loop, so
        // whatever was read last is the value passed to Data.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getUserTotalSpentPoints = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserTotalSpentPointsAndroidQuery.Data(
        getUserTotalSpentPoints = getUserTotalSpentPoints
      )
    }

    /**
     * Always writes the field name, even when the value is null, so a null total is written as an
     * explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserTotalSpentPointsAndroidQuery.Data) {
      writer.name("getUserTotalSpentPoints")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.getUserTotalSpentPoints)
    }
  }
}
