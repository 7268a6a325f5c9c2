/*
 * Writes a PurchaseBonusOfferInput as a single required offerId string inside an object the caller
 * has already opened; fromJson always throws IllegalStateException.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.PurchaseBonusOfferInput

public object PurchaseBonusOfferInput_InputAdapter : Adapter<PurchaseBonusOfferInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PurchaseBonusOfferInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PurchaseBonusOfferInput,
  ) {
    writer.name("offerId")
    // StringAdapter takes a non-null String, so the key is present in every output.
    StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
  }
}
