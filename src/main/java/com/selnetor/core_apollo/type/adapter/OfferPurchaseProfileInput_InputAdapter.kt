/*
 * Writes the purchase profile as firstName, lastName and a nested address object.
 * OfferPurchaseInput_InputAdapter calls it under the "profile" key, and fromJson throws
 * IllegalStateException.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.type.OfferPurchaseProfileInput

public object OfferPurchaseProfileInput_InputAdapter : Adapter<OfferPurchaseProfileInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OfferPurchaseProfileInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OfferPurchaseProfileInput,
  ) {
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("address")
    // obj() opens and closes the address object around UpdateAddressInput_InputAdapter, which
    // writes only bare fields; without it the address fields would merge into the profile.
    UpdateAddressInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.address)
  }
}
