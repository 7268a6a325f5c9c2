/*
 * Defines the AcceptUserInviteAndroid mutation, which sends an AcceptInviteInput and reads back
 * the transaction amount of the accepted invite. The operation's id, text and name come from the
 * companion constants. serializeVariables hands this instance to the variables adapter, and
 * adapter() wraps the response adapter for Data with obj(). rootField() nests the selections from
 * AcceptUserInviteAndroidMutationSelections under a data field of the Mutation type.
 */
package com.selnetor.core_apollo.invitations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.invitations.adapter.AcceptUserInviteAndroidMutation_ResponseAdapter
import com.selnetor.core_apollo.invitations.adapter.AcceptUserInviteAndroidMutation_VariablesAdapter
import com.selnetor.core_apollo.invitations.selections.AcceptUserInviteAndroidMutationSelections
import com.selnetor.core_apollo.type.AcceptInviteInput

data class AcceptUserInviteAndroidMutation(
  val input: AcceptInviteInput
) : Mutation<AcceptUserInviteAndroidMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      AcceptUserInviteAndroidMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<AcceptUserInviteAndroidMutation.Data> =
      AcceptUserInviteAndroidMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Mutation.type
  )
  .selections(AcceptUserInviteAndroidMutationSelections.__root)
  .build()

  data class Data(
    val acceptUserInvite: AcceptUserInvite
  ) : Mutation.Data

  /**
   * transaction is nullable, so an accepted invite may carry no transaction; when one is present,
   * its amount is a non-null Double.
   */
  data class AcceptUserInvite(
    val transaction: Transaction?,
  )

  data class Transaction(
    val amount: Double,
  )

  companion object {
    /**
     * The getter returns the mutation text with the input passed as $input; the backslashes escape
     * the dollar sign in the Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation AcceptUserInviteAndroid(\$input: AcceptInviteInput!) { acceptUserInvite(input: \$input) { transaction { amount } } }"

    const val OPERATION_ID: String =
        "b04c37506f199f946dda6a36a83f7e847eb03508b3c16053500cc001c5091d16"

    const val OPERATION_NAME: String = "AcceptUserInviteAndroid"
  }
}
