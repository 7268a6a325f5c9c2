/*
 * Serializes a profile-update input into the JSON of a GraphQL request, in one direction only,
 * because fromJson always throws. toJson writes only names and values, so the caller must already
 * have opened the enclosing JSON object. Each of the five optional fields is checked in turn, and
 * the nested address is handed to the address input adapter.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object OptionalUpdateProfileInput_InputAdapter : Adapter<com.selnetor.core_apollo.type.OptionalUpdateProfileInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.selnetor.core_apollo.type.OptionalUpdateProfileInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.selnetor.core_apollo.type.OptionalUpdateProfileInput
  ) {
    // Absent leaves the key out entirely; a present value is never null.
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.firstName )
    }
    // The order of these blocks fixes the key order in the output. For example, with only email
    // and language present, the object gets "email" and then "language", with no other keys.
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.lastName )
    }
    if (value.email is Optional.Present) {
      writer.name("email")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.email )
    }
    if (value.address is Optional.Present) {
      writer.name("address")
      // obj() writes the braces around the nested address fields.
      OptionalUpdateAddressInput_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.address )
    }
    if (value.language is Optional.Present) {
      writer.name("language")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.language )
    }
  }
}
