/*
 * Describes the LoginWith GraphQL mutation for the Apollo Kotlin client. The instance carries the
 * LoginInput variable, serializeVariables writes it out, and adapter() turns the response JSON
 * into the nested Data, LoginWith, User, Profile, Address and Avatar classes. The data classes,
 * the response adapter, the selections and the document text all describe the same field set, so a
 * field added to one must be added to the others.
 */
package com.selnetor.core_apollo.login

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.login.adapter.LoginWithMutation_ResponseAdapter
import com.selnetor.core_apollo.login.adapter.LoginWithMutation_VariablesAdapter
import com.selnetor.core_apollo.login.selections.LoginWithMutationSelections
import com.selnetor.core_apollo.type.LoginInput
import java.util.Date

data class LoginWithMutation(
  val input: LoginInput
) : Mutation<LoginWithMutation.Data> {
  override fun adapter(): Adapter<Data> = LoginWithMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT
  override fun id(): String = OPERATION_ID
  override fun name(): String = OPERATION_NAME
  /**
   * The root is named "data" and typed as the schema's Mutation type, and its selections give
   * Apollo the field tree it walks when it normalizes the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Mutation.type
  )
    .selections(LoginWithMutationSelections.__root)
    .build()
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) = LoginWithMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val loginWith: LoginWith
  ) : Mutation.Data

  data class LoginWith(
    val accessToken: String,
    val refreshToken: String,
    val user: User
  )

  data class User(
    val _id: String,
    val email: String?,
    val profile: Profile,
    val fbId: String?,
    val googleId: String?,
    val createdAt: Date?,
    val walletBalance: Double,
    val notifyMe: Boolean?
  )

  data class Profile(
    val firstName: String?,
    val lastName: String?,
    val address: Address?,
    @Deprecated("Use avatarUrl instead")
    val avatar: Avatar?
  )

  data class Address(
    val postalCode: String?,
    val country: String?,
    val city: String?,
    val street: String?
  )

  data class Avatar(
    val url: String
  )

  companion object {
    const val OPERATION_ID: String =
      "89ad4e5914ee32e5a74c6c7974d5e2e92032ed155046c7426d8e28e58cfaaedf"
    const val OPERATION_NAME: String = "LoginWith"
    /**
     * This is a getter, so the string is produced on each access. The backslash-escaped dollar
     * signs leave a literal $input variable in the GraphQL text.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation LoginWith(\$input: LoginInput!) { loginWith(input: \$input) { accessToken refreshToken user { _id email profile { firstName lastName address { postalCode country city street } avatar { url } } fbId googleId createdAt walletBalance notifyMe } } }"
  }
}
