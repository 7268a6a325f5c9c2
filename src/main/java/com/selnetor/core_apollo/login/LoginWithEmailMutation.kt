/*
 * Defines the GraphQL LoginWithEmail mutation for the Apollo client. The constructor's code and
 * email are written out as variables by a separate adapter. The operation text, name and id come
 * from companion constants. The server's reply is parsed by a response adapter into nested Data,
 * LoginWithEmail, User, Profile, Address and Avatar values. rootField ties the generated
 * selections to the schema's Mutation type.
 */
package com.selnetor.core_apollo.login

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.login.adapter.LoginWithEmailMutation_ResponseAdapter
import com.selnetor.core_apollo.login.adapter.LoginWithEmailMutation_VariablesAdapter
import com.selnetor.core_apollo.login.selections.LoginWithEmailMutationSelections
import java.io.IOException
import java.util.Date

data class LoginWithEmailMutation(
  val code: Double,
  val email: String,
) : Mutation<LoginWithEmailMutation.Data> {
  /**
   * Returns the fixed OPERATION_ID constant; nothing is computed from the document at runtime.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = LoginWithEmailMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.selnetor.core_apollo.type.Mutation.type)
      .selections(LoginWithEmailMutationSelections.__root)
      .build()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes this instance's code and email as JSON variables, which must line up with $code and
    // $email in OPERATION_DOCUMENT.
    LoginWithEmailMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val loginWithEmail: LoginWithEmail,
  ) : Mutation.Data

  data class LoginWithEmail(
    val accessToken: String,
    val refreshToken: String,
    val user: User,
  )

  /**
   * Field names and nullability follow the user selection in OPERATION_DOCUMENT.
   */
  data class User(
    val _id: String,
    val email: String?,
    val profile: Profile,
    val fbId: String?,
    val googleId: String?,
    val createdAt: Date?,
    val walletBalance: Double,
    val notifyMe: Boolean?,
  )

  data class Profile(
    val firstName: String?,
    val lastName: String?,
    val address: Address?,
    /**
     * Use avatarUrl instead
     */
    @Deprecated("Use avatarUrl instead")
    val avatar: Avatar?,
  )

  data class Address(
    val postalCode: String?,
    val country: String?,
    val city: String?,
    val street: String?,
  )

  data class Avatar(
    val url: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "a2b7c5649809d90bc7c717994c614eec7c5d50a573c5ba73591595727d6c70c2"

    /**
     * Rebuilt by the getter on every access. Each ${'$'} produces a literal dollar sign, so the
     * GraphQL variable names are not treated as Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation LoginWithEmail(${'$'}code: Float!, ${'$'}email: String!) { loginWithEmail(code: ${'$'}code, email: ${'$'}email) { accessToken refreshToken user { _id email profile { firstName lastName address { postalCode country city street } avatar { url } } fbId googleId createdAt walletBalance notifyMe } } }"

    /**
     * Must match the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "LoginWithEmail"
  }
}
