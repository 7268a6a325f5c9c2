/*
 * Converts the query's response JSON to and from GetLastSyncDateAndroidQuery.Data. fromJson walks
 * the field names, decodes getLastSyncDate with the adapter registered for the DateTime scalar,
 * and builds Data. toJson writes the same single field back out.
 */
package com.selnetor.core_apollo.user.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.DateTime
import com.selnetor.core_apollo.user.GetLastSyncDateAndroidQuery
import java.util.Date

object GetLastSyncDateAndroidQuery_ResponseAdapter {
  object Data : Adapter<GetLastSyncDateAndroidQuery.Data> {
    /**
     * Index order matters: selectName returns the position in this list, so 0 means
     * getLastSyncDate.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "getLastSyncDate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLastSyncDateAndroidQuery.Data {
      var _getLastSyncDate: Date? = null

      // Each pass reads one name. Any result other than 0 ends the loop, and a repeated field
      // simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getLastSyncDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If getLastSyncDate was never read, the !! throws NullPointerException instead of returning
      // Data with a null date.
      return GetLastSyncDateAndroidQuery.Data(
        getLastSyncDate = _getLastSyncDate!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLastSyncDateAndroidQuery.Data) {
      // The name must be written before its value so that the JSON pair is well formed.
      writer.name("getLastSyncDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.getLastSyncDate)
    }
  }
}
