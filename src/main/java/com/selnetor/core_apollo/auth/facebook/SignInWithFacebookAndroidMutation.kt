/*
 * Describes one GraphQL mutation. It sends a SignInWithFacebookInput and gets back a token plus an
 * optional transaction amount. The Apollo runtime calls id, document and name to identify the
 * operation. It calls serializeVariables to write the input through the variables adapter, and
 * adapter to parse the reply into Data through the response adapter. rootField binds the reply to
 * the Mutation root type and its selection set.
 */
package com.selnetor.core_apollo.auth.facebook

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.auth.facebook.adapter.SignInWithFacebookAndroidMutation_ResponseAdapter
import com.selnetor.core_apollo.auth.facebook.adapter.SignInWithFacebookAndroidMutation_VariablesAdapter
import com.selnetor.core_apollo.auth.facebook.selections.SignInWithFacebookAndroidMutationSelections
import com.selnetor.core_apollo.type.SignInWithFacebookInput

public data class SignInWithFacebookAndroidMutation(
  public val input: SignInWithFacebookInput,
) : Mutation<SignInWithFacebookAndroidMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter reads the input property from this instance, so the input field is the
   * only variable sent.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SignInWithFacebookAndroidMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that the JSON object braces are read around the fields it
   * handles.
   */
  override fun adapter(): Adapter<Data> = SignInWithFacebookAndroidMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Mutation.type
  ).selections(SignInWithFacebookAndroidMutationSelections.__root)
      .build()

  public data class Data(
    public val signInWithFacebook: SignInWithFacebook,
  ) : Mutation.Data

  /**
   * token is required, but signInTransaction may be null, so a reply without a transaction still
   * parses.
   */
  public data class SignInWithFacebook(
    public val token: String,
    public val signInTransaction: SignInTransaction?,
  )

  public data class SignInTransaction(
    public val amount: Double,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "49963575ce3358d69d1fbd52e0ac9979abc76816fb4245673bc53b1b900224f2"

    /**
     * Being a getter, the string is rebuilt on each access rather than stored as a constant. Each
     * ${'$'} yields a literal dollar sign for the GraphQL variable.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SignInWithFacebookAndroid(${'$'}input: SignInWithFacebookInput!) { signInWithFacebook(input: ${'$'}input) { token signInTransaction { amount } } }"

    public const val OPERATION_NAME: String = "SignInWithFacebookAndroid"
  }
}
