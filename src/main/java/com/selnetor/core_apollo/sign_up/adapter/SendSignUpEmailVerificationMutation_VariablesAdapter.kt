/*
 * Serializes the sign-up email verification mutation's only variable, the "email" string. It
 * cannot deserialize and throws if asked to.
 */
package com.selnetor.core_apollo.sign_up.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.sign_up.SendSignUpEmailVerificationMutation

public object SendSignUpEmailVerificationMutation_VariablesAdapter : Adapter<SendSignUpEmailVerificationMutation> {
  /**
   * Variables are only sent, so reading them is an error.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SendSignUpEmailVerificationMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SendSignUpEmailVerificationMutation,
  ) {
    writer.name("email")
    // The email is written unchanged as a JSON string; no validation happens here.
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
  }
}
