/*
 * Describes the SendLoginEmailVerification GraphQL mutation for the Apollo Kotlin client, which
 * takes one email string and yields a single boolean. serializeVariables writes the email through
 * the variables adapter, and adapter() reads the response into Data. document(), id() and name()
 * hand Apollo the operation text and its identifiers from the companion object.
 */
package com.selnetor.core_apollo.login

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.login.adapter.SendLoginEmailVerificationMutation_ResponseAdapter
import com.selnetor.core_apollo.login.adapter.SendLoginEmailVerificationMutation_VariablesAdapter
import com.selnetor.core_apollo.login.selections.SendLoginEmailVerificationMutationSelections

data class SendLoginEmailVerificationMutation(
  val email: String
) : Mutation<SendLoginEmailVerificationMutation.Data> {
  override fun adapter(): Adapter<Data> = SendLoginEmailVerificationMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT
  override fun id(): String = OPERATION_ID
  override fun name(): String = OPERATION_NAME
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Mutation.type
  )
    .selections(SendLoginEmailVerificationMutationSelections.__root)
    .build()
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) = SendLoginEmailVerificationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The result is one non-null Boolean field with the same name as the mutation field in the
   * document, so there are no nested classes to keep in step.
   */
  data class Data(
    val sendLoginEmailVerification: Boolean
  ) : Mutation.Data

  companion object {
    /**
     * Returned by id() alongside OPERATION_DOCUMENT from document(). The two describe the same
     * operation and should be changed together.
     */
    const val OPERATION_ID: String =
      "95270267933a665805b54135776244cef0313f2178b2e805f2c78b4432907cb8"
    const val OPERATION_NAME: String = "SendLoginEmailVerification"
    val OPERATION_DOCUMENT: String
      get() =
        "mutation SendLoginEmailVerification(\$email: String!) { sendLoginEmailVerification(email: \$email) }"
  }
}
