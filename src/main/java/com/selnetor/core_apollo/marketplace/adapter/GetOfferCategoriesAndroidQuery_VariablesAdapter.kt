/*
 * Writes the single optional country variable of GetOfferCategoriesAndroidQuery, and writes
 * nothing at all when it is absent, so the variables object can end up empty. fromJson always
 * throws IllegalStateException.
 */
package com.selnetor.core_apollo.marketplace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.selnetor.core_apollo.marketplace.GetOfferCategoriesAndroidQuery

public object GetOfferCategoriesAndroidQuery_VariablesAdapter : Adapter<GetOfferCategoriesAndroidQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetOfferCategoriesAndroidQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetOfferCategoriesAndroidQuery,
  ) {
    // Present("US") writes "country": "US", Present(null) writes "country": null, and Absent skips
    // the key. present() unwraps the Optional before NullableStringAdapter writes the value.
    if (value.country is Optional.Present) {
      writer.name("country")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.country)
    }
  }
}
