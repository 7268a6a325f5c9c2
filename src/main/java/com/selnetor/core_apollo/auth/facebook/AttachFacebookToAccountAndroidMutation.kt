/*
 * Describes the GraphQL mutation that sends a token to attach_fb_to_account and selects only
 * __typename from the result. Because it is a data class holding token, instances with the same
 * token are equal. serializeVariables hands the instance to the variables adapter, the response
 * adapter builds Data, and the selections object supplies the field tree for rootField.
 */
package com.selnetor.core_apollo.auth.facebook

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.auth.facebook.adapter.AttachFacebookToAccountAndroidMutation_ResponseAdapter
import com.selnetor.core_apollo.auth.facebook.adapter.AttachFacebookToAccountAndroidMutation_VariablesAdapter
import com.selnetor.core_apollo.auth.facebook.selections.AttachFacebookToAccountAndroidMutationSelections

data class AttachFacebookToAccountAndroidMutation(
  val token: String
) : Mutation<AttachFacebookToAccountAndroidMutation.Data> {
  override fun adapter(): Adapter<Data> = AttachFacebookToAccountAndroidMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter reads token from this instance and writes it as the $token variable
    // that the document declares.
    AttachFacebookToAccountAndroidMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.selnetor.core_apollo.type.Mutation.type
      )
          .selections(selections = AttachFacebookToAccountAndroidMutationSelections.__root)
          .build()

  data class Data(
    val attach_fb_to_account: Attach_fb_to_account?
  ) : Mutation.Data

  /**
   * Only __typename is selected, so this object shows that the server returned a value, not any
   * account details.
   */
  data class Attach_fb_to_account(
    val __typename: String
  )

  companion object {
    const val OPERATION_ID: String =
        "d6bc94a3626972dcd9486783d83e6ee7d96e63206bf5184a4575e86f3d0abbad"

    const val OPERATION_NAME: String = "AttachFacebookToAccountAndroid"
    /**
     * ${'$'} yields a literal dollar sign, so $token stays a GraphQL variable instead of Kotlin
     * string interpolation.
     */
    val OPERATION_DOCUMENT: String =
        "mutation AttachFacebookToAccountAndroid(${'$'}token: String!) { attach_fb_to_account(token: ${'$'}token) { __typename } }"
  }
}
