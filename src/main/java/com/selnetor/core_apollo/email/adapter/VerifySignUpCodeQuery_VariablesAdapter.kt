/*
 * Writes the sign-up-code query's two variables, the email string and the code number, as
 * name/value pairs in the variables JSON.
 */
package com.selnetor.core_apollo.email.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.email.VerifySignUpCodeQuery

public object VerifySignUpCodeQuery_VariablesAdapter : Adapter<VerifySignUpCodeQuery> {
  /**
   * Always throws: these variables are only written, never parsed from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VerifySignUpCodeQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifySignUpCodeQuery,
  ) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    // The code goes out as a JSON number, not a string, since value.code is an Int.
    writer.name("code")
    IntAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
