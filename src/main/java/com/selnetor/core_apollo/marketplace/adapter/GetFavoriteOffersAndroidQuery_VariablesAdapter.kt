/*
 * Writes the variables of GetFavoriteOffersAndroidQuery: first the optional pagination input, then
 * the required country string. The adapter only writes, and fromJson always throws
 * IllegalStateException.
 */
package com.selnetor.core_apollo.marketplace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.selnetor.core_apollo.marketplace.GetFavoriteOffersAndroidQuery
import com.selnetor.core_apollo.type.adapter.PaginationInput_InputAdapter

public object GetFavoriteOffersAndroidQuery_VariablesAdapter : Adapter<GetFavoriteOffersAndroidQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFavoriteOffersAndroidQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetFavoriteOffersAndroidQuery,
  ) {
    // Optional.Absent leaves out the "input" key entirely, while Optional.Present(null) still
    // writes it as JSON null through nullable(). For example, Present(null) gives "input": null,
    // and Absent gives no input key at all.
    if (value.input is Optional.Present) {
      writer.name("input")
      PaginationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.input)
    }
    // country has no Optional wrapper, so it is written on every call.
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
  }
}
