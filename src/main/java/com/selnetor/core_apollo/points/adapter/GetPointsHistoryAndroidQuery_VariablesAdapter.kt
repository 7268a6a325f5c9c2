/*
 * Serializes the points-history query's variables: an optional pagination object, followed by a
 * required timezone string. The pagination object is included only when the caller supplied it,
 * and fromJson always throws.
 */
package com.selnetor.core_apollo.points.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.selnetor.core_apollo.points.GetPointsHistoryAndroidQuery
import com.selnetor.core_apollo.type.adapter.PaginationInput_InputAdapter

public object GetPointsHistoryAndroidQuery_VariablesAdapter : Adapter<GetPointsHistoryAndroidQuery> {
  /**
   * This adapter only writes input, so reading throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPointsHistoryAndroidQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPointsHistoryAndroidQuery,
  ) {
    // Absent pagination is skipped entirely, so the key is omitted rather than sent as null. For
    // example, Optional.Absent yields only {"timezone": ...}, while Optional.Present(null) writes
    // "pagination": null.
    if (value.pagination is Optional.Present) {
      writer.name("pagination")
      // present() unwraps the Optional.Present, nullable() lets a present null through as JSON
      // null, and obj() nests a non-null value as an object. The guard above is what keeps an
      // Absent value out of this chain.
      PaginationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pagination)
    }
    writer.name("timezone")
    StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
  }
}
