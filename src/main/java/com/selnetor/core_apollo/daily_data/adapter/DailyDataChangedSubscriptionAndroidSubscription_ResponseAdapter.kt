/*
 * Converts the payload of the daily-data-changed subscription between JSON and its model classes.
 * Data reads the one top-level field and hands its body to OnDailyDataChanged through obj(). The
 * obj() wrapper opens and closes the inner JSON object around the steps and points values, which
 * are read as Doubles. Both directions use the same field names, so output from toJson reads back
 * through fromJson.
 */
package com.selnetor.core_apollo.daily_data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.daily_data.DailyDataChangedSubscriptionAndroidSubscription

object DailyDataChangedSubscriptionAndroidSubscription_ResponseAdapter {
  object Data: Adapter<DailyDataChangedSubscriptionAndroidSubscription.Data> {
      /**
       * The position of a name in this list is what selectName returns, so index 0 stands for
       * onDailyDataChanged in the when below.
       */
      val RESPONSE_NAMES: List<String> = listOf("onDailyDataChanged")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DailyDataChangedSubscriptionAndroidSubscription.Data {
          var _onDailyDataChanged: DailyDataChangedSubscriptionAndroidSubscription.OnDailyDataChanged? = null
          // Reads names until selectName gives anything other than a listed index, then stops with
          // whatever values were seen.
          while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _onDailyDataChanged = OnDailyDataChanged.obj().fromJson(reader, customScalarAdapters)
                  else -> break
              }
          }
          // The model field is not nullable, so this assertion throws if the response never
          // carried onDailyDataChanged.
          return DailyDataChangedSubscriptionAndroidSubscription.Data(
              onDailyDataChanged = _onDailyDataChanged!!
          )
      }


      /**
       * Writes only the name and the nested value; opening and closing the enclosing object is
       * left to the caller.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DailyDataChangedSubscriptionAndroidSubscription.Data) {
          writer.name("onDailyDataChanged")
          OnDailyDataChanged.obj().toJson(writer, customScalarAdapters, value.onDailyDataChanged)
      }
  }

  object OnDailyDataChanged: Adapter<DailyDataChangedSubscriptionAndroidSubscription.OnDailyDataChanged> {
      val RESPONSE_NAMES: List<String> = listOf("steps", "points")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DailyDataChangedSubscriptionAndroidSubscription.OnDailyDataChanged {
          var _steps: Double? = null
          var _points: Double? = null
          while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _steps = DoubleAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _points = DoubleAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
              }
          }
          // For example, steps 1200.0 and points 35.0 produce OnDailyDataChanged(steps = 1200.0,
          // points = 35.0); if either key is absent, its assertion throws.
          return DailyDataChangedSubscriptionAndroidSubscription.OnDailyDataChanged(
              steps = _steps!!,
              points = _points!!
          )
      }


      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DailyDataChangedSubscriptionAndroidSubscription.OnDailyDataChanged) {
          writer.name("steps")
          DoubleAdapter.toJson(writer, customScalarAdapters, value.steps)
          writer.name("points")
          DoubleAdapter.toJson(writer, customScalarAdapters, value.points)
      }
  }
}
