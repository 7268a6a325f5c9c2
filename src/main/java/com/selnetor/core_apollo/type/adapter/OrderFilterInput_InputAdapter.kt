/*
 * Writes an OrderFilterInput with an optional offerId and an optional status. An Absent field is
 * left out of the JSON, while Present(null) sends an explicit null. fromJson throws
 * IllegalStateException.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.selnetor.core_apollo.type.OrderFilterInput

public object OrderFilterInput_InputAdapter : Adapter<OrderFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrderFilterInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderFilterInput,
  ) {
    if (value.offerId is Optional.Present) {
      writer.name("offerId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.offerId)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      // status is written by OrderStatus_ResponseAdapter as its raw string; Present(null) gives
      // "status": null, and Absent gives no key.
      OrderStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.status)
    }
  }
}
