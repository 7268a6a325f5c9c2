/*
 * Writes an UpdateProfileOptionalInput as JSON object members for a GraphQL request and throws if
 * asked to decode one. firstName and lastName are written as nullable strings and address as a
 * nested object. Each is written only when its Optional is Present, so a partial update sends just
 * the fields that were set.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.selnetor.core_apollo.type.UpdateProfileOptionalInput

object UpdateProfileOptionalInput_InputAdapter : Adapter<UpdateProfileOptionalInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateProfileOptionalInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateProfileOptionalInput,
  ) {
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstName)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastName)
    }
    if (value.address is Optional.Present) {
      // The address fields go inside their own braces opened by obj(), using
      // OptionalUpdateAddressInput_InputAdapter, which also leaves out its own Absent fields.
      writer.name("address")
      OptionalUpdateAddressInput_InputAdapter.obj().nullable().present().toJson(writer,
              customScalarAdapters, value.address)
    }
  }
}
