/*
 * Turns an AcceptInviteInput into the fields of a JSON object for a GraphQL request and refuses to
 * read one back. toJson visits the four Optional fields in a fixed order and writes a key only for
 * a Present one. It emits names and values but no braces, so the caller must already have opened
 * the object.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.selnetor.core_apollo.type.AcceptInviteInput

object AcceptInviteInput_InputAdapter : Adapter<AcceptInviteInput> {
  /**
   * Decoding always throws, because this type is only ever written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AcceptInviteInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcceptInviteInput,
  ) {
    if (value.inviterId is Optional.Present) {
      writer.name("inviterId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.inviterId)
    }
    if (value.linkId is Optional.Present) {
      writer.name("linkId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.linkId)
    }
    if (value.campaignId is Optional.Present) {
      writer.name("campaignId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.campaignId)
    }
    // Present(false) writes false, Present(null) writes an explicit null, and Absent writes no key
    // at all.
    if (value.signUp is Optional.Present) {
      writer.name("signUp")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.signUp)
    }
  }
}
