/*
 * Writes a SignUpEmailInput as email, code and country, in that order, into an object the caller
 * has already opened. fromJson always throws IllegalStateException.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.SignUpEmailInput

public object SignUpEmailInput_InputAdapter : Adapter<SignUpEmailInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignUpEmailInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignUpEmailInput,
  ) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("code")
    // code goes through DoubleAdapter, so it is written as a JSON number from a Double, not as a
    // string.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("country")
    // country is a required string, so this key is present in every output.
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
  }
}
