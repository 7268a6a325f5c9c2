/*
 * Encodes a PaginationInput as JSON object members for a GraphQL request and throws on any attempt
 * to decode one. The strings next and previous and the numbers page and limit are each written
 * only when Present, in that order. They go through nullable adapters, so an explicit null is
 * allowed.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.selnetor.core_apollo.type.PaginationInput

object PaginationInput_InputAdapter : Adapter<PaginationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaginationInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaginationInput,
  ) {
    if (value.next is Optional.Present) {
      writer.name("next")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.next)
    }
    if (value.previous is Optional.Present) {
      writer.name("previous")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.previous)
    }
    // page and limit are Double values, so Present(2.0) writes 2.0 as a JSON number, and Absent
    // for both writes neither key.
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
