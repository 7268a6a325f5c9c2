/*
 * Turns a Facebook sign-in input into request JSON and refuses to parse one back, since fromJson
 * always throws. The access token is written every time. The three ids use the nullable adapter,
 * so each one can come out as a string or as JSON null.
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
object SignInWithFacebookInput_InputAdapter : Adapter<com.selnetor.core_apollo.type.SignInWithFacebookInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.selnetor.core_apollo.type.SignInWithFacebookInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.selnetor.core_apollo.type.SignInWithFacebookInput
  ) {
    // accessToken is a plain non-null String, so it goes out first with no Optional check.
    writer.name("accessToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
    // Absent leaves "inviterId" out of the request. Optional.Present(null) writes "inviterId":
    // null, and Present("x") writes "inviterId": "x".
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
