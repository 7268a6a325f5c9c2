/*
 * Serializes the query's filter, sort and input variables into the JSON object sent with the
 * request, passing each one through its input-type adapter. Reading is not supported: fromJson
 * always throws IllegalStateException, so this adapter can only write.
 */
package com.selnetor.core_apollo.marketplace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.selnetor.core_apollo.marketplace.GetPublishedOffersAndroidQuery
import com.selnetor.core_apollo.type.adapter.OfferSortInput_InputAdapter
import com.selnetor.core_apollo.type.adapter.PaginationInput_InputAdapter
import com.selnetor.core_apollo.type.adapter.UserOfferFilterInput_InputAdapter

object GetPublishedOffersAndroidQuery_VariablesAdapter :
    Adapter<GetPublishedOffersAndroidQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPublishedOffersAndroidQuery {
    // Any attempt to parse variables with this adapter fails here, so it must not be used for
    // reading.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPublishedOffersAndroidQuery,
  ) {
    // An Absent filter leaves the key out entirely.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      // present() unwraps Optional.Present; the value inside is never null.
      UserOfferFilterInput_InputAdapter.obj().present()
          .toJson(writer, customScalarAdapters, value.filter)
    }
    // Each optional is checked on its own. A query with only sort set writes just the sort key,
    // and a query with nothing set writes no names at all.
    if (value.sort is Optional.Present) {
      writer.name("sort")
      OfferSortInput_InputAdapter.obj().present().toJson(writer,
          customScalarAdapters, value.sort)
    }
    // The key is "input" although it is written with PaginationInput_InputAdapter; keys always
    // come out in the order filter, sort, input.
    if (value.input is Optional.Present) {
      writer.name("input")
      PaginationInput_InputAdapter.obj().present().toJson(writer,
          customScalarAdapters, value.input)
    }
  }
}
