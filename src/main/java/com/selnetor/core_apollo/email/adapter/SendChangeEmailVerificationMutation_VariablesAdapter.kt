/*
 * Writes the change-email mutation's only variable, the new address as a string, under "email" in
 * the request's variables JSON.
 */
package com.selnetor.core_apollo.email.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.email.SendChangeEmailVerificationMutation

public object SendChangeEmailVerificationMutation_VariablesAdapter : Adapter<SendChangeEmailVerificationMutation> {
  /**
   * Throws on any read; these variables only go from app to server.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SendChangeEmailVerificationMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SendChangeEmailVerificationMutation,
  ) {
    // Only the name/value pair is written; the caller has already opened the surrounding object.
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
  }
}
