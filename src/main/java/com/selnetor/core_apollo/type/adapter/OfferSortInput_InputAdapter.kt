/*
 * Writes an OfferSortInput whose two fields are both optional: each key appears only when its
 * Optional is Present, and Present(null) sends an explicit null. fromJson throws
 * IllegalStateException.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.selnetor.core_apollo.type.OfferSortInput

public object OfferSortInput_InputAdapter : Adapter<OfferSortInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OfferSortInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OfferSortInput,
  ) {
    if (value.field is Optional.Present) {
      writer.name("field")
      // The sort field is written by OfferFieldPath_ResponseAdapter as its raw string, or as null
      // when it was set to Present(null).
      OfferFieldPath_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.field)
    }
    if (value.sortAscending is Optional.Present) {
      writer.name("sortAscending")
      // NullableBooleanAdapter already accepts null, so only present() is needed to unwrap the
      // Optional.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.sortAscending)
    }
  }
}
