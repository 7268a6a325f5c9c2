package com.selnetor.core_apollo.sign_up

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.sign_up.adapter.SendSignUpEmailVerificationMutation_ResponseAdapter
import com.selnetor.core_apollo.sign_up.adapter.SendSignUpEmailVerificationMutation_VariablesAdapter
import com.selnetor.core_apollo.sign_up.selections.SendSignUpEmailVerificationMutationSelections

/**
 * email is declared String! in the document, so it is always sent. Nothing here checks its
 * content, so an empty string is sent as it is.
 */
data class SendSignUpEmailVerificationMutation(
    val email: String,
) : Mutation<SendSignUpEmailVerificationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SendSignUpEmailVerificationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      SendSignUpEmailVerificationMutation_ResponseAdapter.Data.obj()

  /**
   * Typed as the schema's Mutation type, not Query, so normalization treats these fields as
   * mutation-root fields.
   */
  override fun rootField(): CompiledField {
      val field = CompiledField.Builder(name = "data", type = com.selnetor.core_apollo.type.Mutation.type)
          .selections(SendSignUpEmailVerificationMutationSelections.__root).build()
      return field
  }

  data class Data(
    val sendSignUpEmailVerification: Boolean,
  ) : Mutation.Data

  companion object {
    /**
     * Identifies the exact text of OPERATION_DOCUMENT and must be changed together with it.
     */
    const val OPERATION_ID: String = "f2df8c97bf21d36c4003a636c1505f123b933ccc852e11987076c0efcae19d3d"

    const val OPERATION_NAME: String = "SendSignUpEmailVerification"

    val OPERATION_DOCUMENT: String
      get() =
            "mutation SendSignUpEmailVerification(\$email: String!) { sendSignUpEmailVerification(email: \$email) }"

  }
}
