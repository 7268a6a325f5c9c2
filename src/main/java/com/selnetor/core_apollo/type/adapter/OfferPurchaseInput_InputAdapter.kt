/*
 * Writes an OfferPurchaseInput as the offerId string and a nested profile object. The profile goes
 * to OfferPurchaseProfileInput_InputAdapter, which in turn nests an address. fromJson always
 * throws IllegalStateException.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.type.OfferPurchaseInput

public object OfferPurchaseInput_InputAdapter : Adapter<OfferPurchaseInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OfferPurchaseInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OfferPurchaseInput,
  ) {
    writer.name("offerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
    writer.name("profile")
    // obj() wraps the nested adapter so that its fields land inside their own braces under
    // "profile" instead of being merged into this object.
    OfferPurchaseProfileInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.profile)
  }
}
