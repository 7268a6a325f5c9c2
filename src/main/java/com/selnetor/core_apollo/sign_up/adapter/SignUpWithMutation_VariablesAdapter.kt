/*
 * Serializes the SignUpWithMutation variables as one "input" name followed by an object from the
 * signup input adapter. Reading variables is not supported.
 */
package com.selnetor.core_apollo.sign_up.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.sign_up.SignUpWithMutation
import com.selnetor.core_apollo.type.adapter.SignupInput_InputAdapter

public object SignUpWithMutation_VariablesAdapter : Adapter<SignUpWithMutation> {
  /**
   * Always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignUpWithMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignUpWithMutation,
  ) {
    writer.name("input")
    // The adapter here is SignupInput, with a lowercase u. It is distinct from SignUpEmailInput,
    // which the email sign-up mutation uses.
    SignupInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
