/*
 * Writes the variables of LoginWithEmailMutation: code as a JSON number through DoubleAdapter,
 * then email as a string. The adapter works in one direction only, and fromJson always throws
 * IllegalStateException.
 */
package com.selnetor.core_apollo.login.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.login.LoginWithEmailMutation

public object LoginWithEmailMutation_VariablesAdapter : Adapter<LoginWithEmailMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoginWithEmailMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginWithEmailMutation,
  ) {
    writer.name("code")
    // Because code is a Double, it goes out as a JSON number, so it cannot carry leading zeros the
    // way a string would.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
  }
}
