/*
 * Converts the available-countries query's response data between JSON and the Data class. fromJson
 * reads the "getAvailableCountries" field as a list of strings, and toJson writes it back under
 * the same name. Unlike the variables adapters, both directions work.
 */
package com.selnetor.core_apollo.registration.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.selnetor.core_apollo.registration.GetAvailableCountriesAndroidQuery

public object GetAvailableCountriesAndroidQuery_ResponseAdapter {
  public object Data : Adapter<GetAvailableCountriesAndroidQuery.Data> {
    /**
     * Holds the field names matched by selectName; a result of 0 means the reader is positioned on
     * "getAvailableCountries".
     */
    public val RESPONSE_NAMES: List<String> = listOf("getAvailableCountries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAvailableCountriesAndroidQuery.Data {
      var _getAvailableCountries: List<String>? = null

      // Loops until selectName returns anything other than 0, then stops. A repeated field would
      // simply overwrite the earlier list.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getAvailableCountries = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // !! throws NullPointerException when the field never appeared. A response lacking
      // getAvailableCountries therefore fails here instead of producing a Data with a null list.
      return GetAvailableCountriesAndroidQuery.Data(
        getAvailableCountries = _getAvailableCountries!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAvailableCountriesAndroidQuery.Data,
    ) {
      writer.name("getAvailableCountries")
      // For example, a Data holding two strings "a" and "b" writes "getAvailableCountries": ["a",
      // "b"].
      StringAdapter.list().toJson(writer, customScalarAdapters, value.getAvailableCountries)
    }
  }
}
