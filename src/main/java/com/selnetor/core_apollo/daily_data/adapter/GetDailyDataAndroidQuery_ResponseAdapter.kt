/*
 * Maps the JSON result of the daily data query to its model classes and back. Data picks out
 * getMyDailyData and delegates the nested body to GetMyDailyData wrapped in obj(), which handles
 * the inner object's braces. GetMyDailyData reads steps and points as Doubles. The order of
 * RESPONSE_NAMES fixes the indices that the when branches test.
 */
package com.selnetor.core_apollo.daily_data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.daily_data.GetDailyDataAndroidQuery

object GetDailyDataAndroidQuery_ResponseAdapter {
  object Data: Adapter<GetDailyDataAndroidQuery.Data> {
      val RESPONSE_NAMES: List<String> = listOf("getMyDailyData")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDailyDataAndroidQuery.Data {
          // Stays null until index 0 is matched, and the assertion on return relies on that.
          var _getMyDailyData: GetDailyDataAndroidQuery.GetMyDailyData? = null
          while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _getMyDailyData = GetMyDailyData.obj().fromJson(reader, customScalarAdapters)
                  else -> break
              }
          }
          // Throws a NullPointerException when the response lacked getMyDailyData.
          return GetDailyDataAndroidQuery.Data(
              getMyDailyData = _getMyDailyData!!
          )
      }


      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDailyDataAndroidQuery.Data) {
          writer.name("getMyDailyData")
          GetMyDailyData.obj().toJson(writer, customScalarAdapters, value.getMyDailyData)
      }
  }

  object GetMyDailyData: Adapter<GetDailyDataAndroidQuery.GetMyDailyData> {
      val RESPONSE_NAMES: List<String> = listOf("steps", "points")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDailyDataAndroidQuery.GetMyDailyData {
          var _steps: Double? = null
          var _points: Double? = null
          // Each branch assigns by index, so the two keys may arrive in either order, and a
          // repeated key overwrites the earlier value.
          while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _steps = DoubleAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _points = DoubleAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
              }
          }
          // With 8000.0 read for steps and 12.5 for points, this builds GetMyDailyData(steps =
          // 8000.0, points = 12.5); a missing key makes its assertion throw.
          return GetDailyDataAndroidQuery.GetMyDailyData(
              steps = _steps!!,
              points = _points!!
          )
      }


      /**
       * Emits steps before points, the same order as RESPONSE_NAMES.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDailyDataAndroidQuery.GetMyDailyData) {
          writer.name("steps")
          DoubleAdapter.toJson(writer, customScalarAdapters, value.steps)
          writer.name("points")
          DoubleAdapter.toJson(writer, customScalarAdapters, value.points)
      }
  }
}
