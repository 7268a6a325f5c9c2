/*
 * Describes one GraphQL mutation that passes an email string to the sendChangeEmailVerification
 * field and gets a string back. The Apollo client reads id, document and name to send the
 * operation. It calls serializeVariables to write the email as JSON through the variables adapter.
 * It decodes the reply into Data with the response adapter, following the selection tree that
 * rootField roots at the schema's Mutation type.
 */
package com.selnetor.core_apollo.email

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.email.adapter.SendChangeEmailVerificationMutation_ResponseAdapter
import com.selnetor.core_apollo.email.adapter.SendChangeEmailVerificationMutation_VariablesAdapter
import com.selnetor.core_apollo.email.selections.SendChangeEmailVerificationMutationSelections
import java.io.IOException

data class SendChangeEmailVerificationMutation(
  val email: String
) : Mutation<SendChangeEmailVerificationMutation.Data> {
  /**
   * Returns the fixed identifier constant rather than computing one from the document.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes this instance's fields as the operation variables and lets IOException from the JSON
   * writer propagate.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = SendChangeEmailVerificationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data adapter so the payload is read from a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      SendChangeEmailVerificationMutation_ResponseAdapter.Data.obj()

  /**
   * The name data matches the top-level key of a GraphQL response, under which the mutation field
   * is selected.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Mutation.type
  ).selections(SendChangeEmailVerificationMutationSelections.__root).build()

  /**
   * Decoded payload; the mutation field's result is a non-null Kotlin String.
   */
  data class Data(
    val sendChangeEmailVerification: String
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "4c1c0bf57477d9085220987f85234b1225dd2ac8288c760315c6009dce1acd6f"

    /**
     * Produced by a getter on each read instead of being a const; the escaped dollar signs keep
     * the GraphQL variable markers literal.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation SendChangeEmailVerification(\$email: String!) { sendChangeEmailVerification(email: \$email) }"

    const val OPERATION_NAME: String = "SendChangeEmailVerification"
  }
}
