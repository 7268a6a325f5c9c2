/*
 * Converts the JSON response of the step-history-by-days query to and from
 * GetStepHistoryByDaysAndroidQuery types. Data reads the getStepHistoryByDays array and hands each
 * element to GetStepHistoryByDay, which reads five entry fields. The two dates in each entry go
 * through whatever adapter customScalarAdapters holds for the DateTime scalar. Both readers loop
 * on selectName over their RESPONSE_NAMES until it reports no further field and keep the last
 * value seen for each name. They then build the result, throwing if a required field never
 * arrived.
 */
package com.selnetor.core_apollo.steps.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.steps.GetStepHistoryByDaysAndroidQuery
import com.selnetor.core_apollo.type.DateTime
import java.util.Date

object GetStepHistoryByDaysAndroidQuery_ResponseAdapter {
  object Data : Adapter<GetStepHistoryByDaysAndroidQuery.Data> {
    /**
     * Order matters: selectName returns an index into this list, and the when branches below are
     * keyed to those indexes.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "getStepHistoryByDays"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetStepHistoryByDaysAndroidQuery.Data {
      var _getStepHistoryByDays: List<GetStepHistoryByDaysAndroidQuery.GetStepHistoryByDay>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces of each element and list() handles the enclosing array.
          0 -> _getStepHistoryByDays =
              GetStepHistoryByDay.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException when the response had no getStepHistoryByDays field,
      // because the variable then stays null.
      return GetStepHistoryByDaysAndroidQuery.Data(
        getStepHistoryByDays = _getStepHistoryByDays!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetStepHistoryByDaysAndroidQuery.Data
    ) {
      // The enclosing object braces are not written here; an obj() wrapper, as used for the
      // elements below, supplies them.
      writer.name("getStepHistoryByDays")
      GetStepHistoryByDay.obj().list().toJson(writer, customScalarAdapters,
          value.getStepHistoryByDays)
    }
  }

  object GetStepHistoryByDay : Adapter<GetStepHistoryByDaysAndroidQuery.GetStepHistoryByDay> {
    /**
     * Indexes 0 to 4 of this list map to the when branches in fromJson, so adding a field means
     * appending a name and a matching branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "_id", 
        "trackedAmount", 
        "distance", 
        "startDate", 
        "endDate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetStepHistoryByDaysAndroidQuery.GetStepHistoryByDay {
      // Each field starts as null so that, after the loop, the code can tell which required ones
      // never appeared.
      var _id: String? = null
      var trackedAmount: Double? = null
      var distance: Double? = null
      var startDate: Date? = null
      var endDate: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // trackedAmount and distance use the nullable adapter and stay null if absent, which
          // makes them the only optional fields of an entry.
          1 -> trackedAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> distance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // The DateTime adapter is looked up in customScalarAdapters on every read, so the Date
          // conversion depends on what the client registered for that scalar.
          3 -> startDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type)
              .fromJson(reader, customScalarAdapters)
          4 -> endDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type)
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, an entry with _id, startDate and endDate but no trackedAmount or distance
      // yields nulls for those two fields. An entry missing endDate throws at endDate!!.
      return GetStepHistoryByDaysAndroidQuery.GetStepHistoryByDay(
        _id = _id!!,
        trackedAmount = trackedAmount,
        distance = distance,
        startDate = startDate!!,
        endDate = endDate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetStepHistoryByDaysAndroidQuery.GetStepHistoryByDay
    ) {
      // Writes all five fields in list order, including explicit JSON nulls for a null
      // trackedAmount or distance.
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("trackedAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.trackedAmount)
      writer.name("distance")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distance)
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer,
          customScalarAdapters, value.startDate)
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer,
          customScalarAdapters, value.endDate)
    }
  }
}
