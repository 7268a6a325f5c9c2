/*
 * Reads and writes the data object of GetUnreadOffersCountAndroidQuery, whose one field is the
 * unread count as a Double. fromJson scans names with selectName until none of RESPONSE_NAMES
 * matches, then builds Data; toJson writes the single field back.
 * GetUnreadOffersCountAndroidQuery.adapter() returns this Data adapter wrapped in obj().
 */
package com.selnetor.core_apollo.marketplace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.marketplace.GetUnreadOffersCountAndroidQuery

public object GetUnreadOffersCountAndroidQuery_ResponseAdapter {
  public object Data : Adapter<GetUnreadOffersCountAndroidQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getUnreadOffersCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUnreadOffersCountAndroidQuery.Data {
      var _getUnreadOffersCount: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON number such as 4 is read as 4.0, and the count must not be null.
          0 -> _getUnreadOffersCount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If getUnreadOffersCount never appeared, !! throws NullPointerException.
      return GetUnreadOffersCountAndroidQuery.Data(
        getUnreadOffersCount = _getUnreadOffersCount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUnreadOffersCountAndroidQuery.Data,
    ) {
      writer.name("getUnreadOffersCount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.getUnreadOffersCount)
    }
  }
}
