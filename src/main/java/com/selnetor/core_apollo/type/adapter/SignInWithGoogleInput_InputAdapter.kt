/*
 * Produces request JSON for a Google sign-in input, and fromJson always throws instead of reading
 * one. The idToken field is required and always sent. inviterId, linkId and campaignId appear only
 * when Present, and a Present null value is sent as JSON null.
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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SignInWithGoogleInput_InputAdapter : Adapter<com.selnetor.core_apollo.type.SignInWithGoogleInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.selnetor.core_apollo.type.SignInWithGoogleInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.selnetor.core_apollo.type.SignInWithGoogleInput
  ) {
    // idToken has no Optional wrapper, so it is written unconditionally and cannot be null.
    writer.name("idToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.idToken)
    // The Present check decides whether the key exists, and the nullable adapter then writes
    // either the string or null. For example, Absent omits the key, while Present(null) sends
    // "inviterId": null.
    if (value.inviterId is Optional.Present) {
      writer.name("inviterId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.inviterId )
    }
    if (value.linkId is Optional.Present) {
      writer.name("linkId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.linkId )
    }
    if (value.campaignId is Optional.Present) {
      writer.name("campaignId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.campaignId )
    }
  }
}
