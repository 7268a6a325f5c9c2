/*
 * Writes the accept-invite mutation's single variable, an input object, under "input" in the
 * request's variables JSON.
 */
package com.selnetor.core_apollo.invitations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.invitations.AcceptUserInviteAndroidMutation
import com.selnetor.core_apollo.type.adapter.AcceptInviteInput_InputAdapter

public object AcceptUserInviteAndroidMutation_VariablesAdapter : Adapter<AcceptUserInviteAndroidMutation> {
  /**
   * Reading is unsupported and throws IllegalStateException, since variables only go out.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AcceptUserInviteAndroidMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcceptUserInviteAndroidMutation,
  ) {
    writer.name("input")
    // obj() makes the input adapter write its fields inside a nested JSON object, between the
    // braces it adds.
    AcceptInviteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
