/*
 * Writes an OptionalUpdateAddressInput as the members of a JSON object, one key per address field,
 * and cannot read one back. Each of the four nullable strings is emitted only when it is wrapped
 * in Optional.Present, in the order postalCode, country, city, street. The surrounding braces are
 * left to whoever calls toJson, such as the object wrapper that obj() adds.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.selnetor.core_apollo.type.OptionalUpdateAddressInput

object OptionalUpdateAddressInput_InputAdapter : Adapter<OptionalUpdateAddressInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OptionalUpdateAddressInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OptionalUpdateAddressInput,
  ) {
    // Absent skips the key entirely, while Present(null) writes "postalCode": null, so the two
    // cases produce different JSON.
    if (value.postalCode is Optional.Present) {
      writer.name("postalCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postalCode)
    }
    if (value.country is Optional.Present) {
      writer.name("country")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.country)
    }
    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
    }
    if (value.street is Optional.Present) {
      writer.name("street")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.street)
    }
  }
}
