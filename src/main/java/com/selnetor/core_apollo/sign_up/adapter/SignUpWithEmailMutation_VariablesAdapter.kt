/*
 * Writes the email sign-up mutation's variables as a single "input" object built by the sign-up
 * email input adapter. fromJson throws.
 */
package com.selnetor.core_apollo.sign_up.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.sign_up.SignUpWithEmailMutation
import com.selnetor.core_apollo.type.adapter.SignUpEmailInput_InputAdapter

public object SignUpWithEmailMutation_VariablesAdapter : Adapter<SignUpWithEmailMutation> {
  /**
   * Throws on any call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignUpWithEmailMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignUpWithEmailMutation,
  ) {
    writer.name("input")
    // obj() surrounds the nested fields with an object, so the result reads "input": { ... }
    // inside the variables object.
    SignUpEmailInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
