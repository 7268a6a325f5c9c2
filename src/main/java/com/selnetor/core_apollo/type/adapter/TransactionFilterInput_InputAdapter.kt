/*
 * Serializes a TransactionFilterInput into JSON object members for a GraphQL request and cannot
 * decode one. Each of the five Optional filters yields a key only when Present, in the order
 * shown. sourceType and createdAt use composed adapters for a list and a nested object.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.selnetor.core_apollo.type.TransactionFilterInput

object TransactionFilterInput_InputAdapter : Adapter<TransactionFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TransactionFilterInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TransactionFilterInput,
  ) {
    if (value.sourceType is Optional.Present) {
      writer.name("sourceType")
      // present() unwraps the Optional and nullable() lets Present(null) write null. list() writes
      // an array with each element passed to SourceType_ResponseAdapter, so Present(listOf(a, b))
      // becomes a two-element array.
      SourceType_ResponseAdapter.list().nullable().present().toJson(writer,
              customScalarAdapters, value.sourceType)
    }
    if (value.createdAt is Optional.Present) {
      writer.name("createdAt")
      // obj() wraps DateIntervalFilterInput_InputAdapter in beginObject and endObject, so
      // createdAt becomes a nested JSON object, while Present(null) writes null instead.
      DateIntervalFilterInput_InputAdapter.obj().nullable().present().toJson(writer,
              customScalarAdapters, value.createdAt)
    }
    if (value.userId is Optional.Present) {
      writer.name("userId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.userId)
    }
    if (value.sourceId is Optional.Present) {
      writer.name("sourceId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sourceId)
    }
    if (value.offerId is Optional.Present) {
      writer.name("offerId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.offerId)
    }
  }
}
