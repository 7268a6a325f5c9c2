/*
 * Writes the variables of SendLoginEmailVerificationMutation as a single "email" string pair
 * inside the caller's open JSON object. The adapter works in one direction only: fromJson always
 * throws IllegalStateException because these values are never read from a response.
 */
package com.selnetor.core_apollo.login.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.login.SendLoginEmailVerificationMutation

public object SendLoginEmailVerificationMutation_VariablesAdapter : Adapter<SendLoginEmailVerificationMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SendLoginEmailVerificationMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SendLoginEmailVerificationMutation,
  ) {
    // email is non-null, so StringAdapter writes it as a plain JSON string.
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
  }
}
