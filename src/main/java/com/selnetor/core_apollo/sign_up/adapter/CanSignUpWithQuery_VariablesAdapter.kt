/*
 * Writes the can-sign-up-with query's "input" variable as an object built by the login input
 * adapter. The read direction throws.
 */
package com.selnetor.core_apollo.sign_up.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.sign_up.CanSignUpWithQuery
import com.selnetor.core_apollo.type.adapter.LoginInput_InputAdapter

public object CanSignUpWithQuery_VariablesAdapter : Adapter<CanSignUpWithQuery> {
  /**
   * Throws whenever it is called.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CanSignUpWithQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CanSignUpWithQuery,
  ) {
    writer.name("input")
    // obj() wraps the login input fields in braces under the preceding name.
    LoginInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
