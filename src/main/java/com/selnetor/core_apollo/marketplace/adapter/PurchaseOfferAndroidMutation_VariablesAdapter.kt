/*
 * Writes the offer purchase mutation's variables as one "input" name followed by an object
 * produced by the offer purchase input adapter. Reading them fails by design.
 */
package com.selnetor.core_apollo.marketplace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.PurchaseOfferAndroidMutation
import com.selnetor.core_apollo.type.adapter.OfferPurchaseInput_InputAdapter

public object PurchaseOfferAndroidMutation_VariablesAdapter : Adapter<PurchaseOfferAndroidMutation> {
  /**
   * Reading is unsupported and throws IllegalStateException whenever it is called.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PurchaseOfferAndroidMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PurchaseOfferAndroidMutation,
  ) {
    // The name must come before the value; writing the object without it would leave an unnamed
    // value inside the open variables object.
    writer.name("input")
    OfferPurchaseInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
