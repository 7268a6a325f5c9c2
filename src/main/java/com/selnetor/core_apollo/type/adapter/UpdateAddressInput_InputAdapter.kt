/*
 * Writes an UpdateAddressInput with postalCode, city and street always present and country only
 * when set. OfferPurchaseProfileInput_InputAdapter nests it as the address object. fromJson throws
 * IllegalStateException.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.selnetor.core_apollo.type.UpdateAddressInput

public object UpdateAddressInput_InputAdapter : Adapter<UpdateAddressInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateAddressInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateAddressInput,
  ) {
    writer.name("postalCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    // country is the only optional field: Absent omits the key, and Present(null) writes an
    // explicit null. The output order is postalCode, country, city, street.
    if (value.country is Optional.Present) {
      writer.name("country")
      // NullableStringAdapter already allows null, so present() alone unwraps the Optional.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.country)
    }
    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("street")
    StringAdapter.toJson(writer, customScalarAdapters, value.street)
  }
}
