/*
 * Serializes the bonus-offer purchase mutation's variables as a single "input" entry holding a
 * nested object. Deserializing is refused because these variables only travel to the server.
 */
package com.selnetor.core_apollo.marketplace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.PurchaseBonusOfferAndroidMutation
import com.selnetor.core_apollo.type.adapter.PurchaseBonusOfferInput_InputAdapter

public object PurchaseBonusOfferAndroidMutation_VariablesAdapter : Adapter<PurchaseBonusOfferAndroidMutation> {
  /**
   * Throws unconditionally, because no response ever carries these variables back.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PurchaseBonusOfferAndroidMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PurchaseBonusOfferAndroidMutation,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so its fields are emitted between beginObject and endObject,
    // which nests them under the "input" name just written.
    PurchaseBonusOfferInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
