/*
 * Represents one SignInWithGoogleAndroid mutation call carrying its input variable. The client
 * reads the operation's id, text and name from the companion constants and writes the variables
 * through the variables adapter. It parses the reply through the response adapter into Data, which
 * nests SignInWithGoogle and, when present, SignInTransaction. rootField ties the same shape to
 * the compiled selections under a field named data.
 */
package com.selnetor.core_apollo.auth.google

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.auth.google.adapter.SignInWithGoogleAndroidMutation_ResponseAdapter
import com.selnetor.core_apollo.auth.google.adapter.SignInWithGoogleAndroidMutation_VariablesAdapter
import com.selnetor.core_apollo.auth.google.selections.SignInWithGoogleAndroidMutationSelections
import com.selnetor.core_apollo.type.SignInWithGoogleInput

data class SignInWithGoogleAndroidMutation(
  val input: SignInWithGoogleInput,
) : Mutation<SignInWithGoogleAndroidMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SignInWithGoogleAndroidMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so the surrounding JSON object is entered and left around its
   * field loop.
   */
  override fun adapter(): Adapter<Data> = SignInWithGoogleAndroidMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = com.selnetor.core_apollo.type.Mutation.type
  )
  .selections(SignInWithGoogleAndroidMutationSelections.__root)
  .build()

  /**
   * signInWithGoogle is non-null here, matching the !! the response adapter applies after reading.
   */
  data class Data(
    val signInWithGoogle: SignInWithGoogle,
  ) : Mutation.Data

  data class SignInWithGoogle(
    val token: String,
    val signInTransaction: SignInTransaction?,
  )

  data class SignInTransaction(
    val amount: Double,
  )

  companion object {
    const val OPERATION_ID: String = "ee9dd50309707db54d74bffe70d15b0c6afccd150b4256c4a1b80ccef40b707f"

    /**
     * ${'$'} yields a literal dollar sign, so the text carries $input rather than a Kotlin string
     * template; the getter rebuilds the string on every read.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SignInWithGoogleAndroid(${'$'}input: SignInWithGoogleInput!) { signInWithGoogle(input: ${'$'}input) { token signInTransaction { amount } } }"

    const val OPERATION_NAME: String = "SignInWithGoogleAndroid"
  }
}
