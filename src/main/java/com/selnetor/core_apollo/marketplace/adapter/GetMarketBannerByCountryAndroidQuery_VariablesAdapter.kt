/*
 * Writes the only variable of GetMarketBannerByCountryAndroidQuery, country, as a non-null JSON
 * string into the object the caller has opened. Variables never come back from the server, so
 * fromJson always throws IllegalStateException.
 */
package com.selnetor.core_apollo.marketplace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.marketplace.GetMarketBannerByCountryAndroidQuery

public object GetMarketBannerByCountryAndroidQuery_VariablesAdapter : Adapter<GetMarketBannerByCountryAndroidQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMarketBannerByCountryAndroidQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetMarketBannerByCountryAndroidQuery,
  ) {
    // There is no beginObject here, so the pair lands in whatever object is currently open in the
    // writer.
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
  }
}
