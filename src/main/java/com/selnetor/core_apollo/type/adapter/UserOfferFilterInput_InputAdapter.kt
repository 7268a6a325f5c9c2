/*
 * Writes a UserOfferFilterInput with a required country and an optional list of categories.
 * fromJson throws IllegalStateException.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.selnetor.core_apollo.type.UserOfferFilterInput

public object UserOfferFilterInput_InputAdapter : Adapter<UserOfferFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserOfferFilterInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserOfferFilterInput,
  ) {
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
    // Absent omits "categories", and Present(null) writes null; a present list such as ["a", "b"]
    // is written as a JSON array.
    if (value.categories is Optional.Present) {
      writer.name("categories")
      // list() writes a JSON array of non-null strings, nullable() allows the whole list to be
      // null, and present() unwraps the Optional.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.categories)
    }
  }
}
