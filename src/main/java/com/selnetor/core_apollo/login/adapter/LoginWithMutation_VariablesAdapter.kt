/*
 * Writes the one variable of LoginWithMutation, input, as a nested JSON object built by
 * LoginInput_InputAdapter. Variables are only serialized, so fromJson always throws
 * IllegalStateException.
 */
package com.selnetor.core_apollo.login.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.login.LoginWithMutation
import com.selnetor.core_apollo.type.adapter.LoginInput_InputAdapter

public object LoginWithMutation_VariablesAdapter : Adapter<LoginWithMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoginWithMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginWithMutation,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so that it opens and closes its own JSON object under the
    // "input" name, and input must be non-null here.
    LoginInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
