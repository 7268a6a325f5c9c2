/*
 * Reads and writes the data object of GetOfferCategoriesAndroidQuery, whose one field is a list of
 * category strings. fromJson scans the object's names against RESPONSE_NAMES, keeps the list when
 * "getOfferCategories" appears, and builds Data; toJson writes the same field back.
 */
package com.selnetor.core_apollo.marketplace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.selnetor.core_apollo.marketplace.GetOfferCategoriesAndroidQuery

public object GetOfferCategoriesAndroidQuery_ResponseAdapter {
  public object Data : Adapter<GetOfferCategoriesAndroidQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getOfferCategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOfferCategoriesAndroidQuery.Data {
      var _getOfferCategories: List<String?>? = null

      // The loop keeps reading while selectName returns a listed index, and any other result ends
      // it.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list must be non-null, but its items may be null: ["a", null] becomes listOf("a",
          // null).
          0 -> _getOfferCategories = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing or null getOfferCategories leaves the variable null, and !! then throws
      // NullPointerException.
      return GetOfferCategoriesAndroidQuery.Data(
        getOfferCategories = _getOfferCategories!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOfferCategoriesAndroidQuery.Data,
    ) {
      writer.name("getOfferCategories")
      NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.getOfferCategories)
    }
  }
}
