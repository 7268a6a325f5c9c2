/*
 * Defines a GraphQL sign-up mutation for Apollo Kotlin that carries a SignupInput and decodes the
 * reply into nested data classes, from Data through SignUpWith, User and Profile down to Address
 * and Avatar. Apollo writes the input through serializeVariables and sends it with the document,
 * id and name. It then parses the reply with adapter() and walks it with rootField().
 */
package com.selnetor.core_apollo.sign_up

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.sign_up.adapter.SignUpWithMutation_ResponseAdapter
import com.selnetor.core_apollo.sign_up.adapter.SignUpWithMutation_VariablesAdapter
import com.selnetor.core_apollo.sign_up.selections.SignUpWithMutationSelections
import com.selnetor.core_apollo.type.SignupInput
import java.util.Date

data class SignUpWithMutation(val input: SignupInput) : Mutation<SignUpWithMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
     Unit = SignUpWithMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = SignUpWithMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root "data" field, typed as the schema's Mutation type, with the generated
   * selections that describe the response shape.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.selnetor.core_apollo.type.Mutation.type)
      .selections(SignUpWithMutationSelections.__root).build()

  data class Data(val signUpWith: SignUpWith) : Mutation.Data

  data class SignUpWith(val accessToken: String, val refreshToken: String, val user: User)

  /**
   * Nullable properties follow the selection's nullability, while _id, profile and walletBalance
   * are always present.
   */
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
    @Deprecated(message =
        "Use avatarUrl instead")
    val avatar: Avatar?
  )

  data class Address(
    val postalCode: String?,
    val country: String?,
    val city: String?,
    val street: String?
  )

  data class Avatar(val url: String)

  companion object {
    const val OPERATION_ID: String =
        "82274d00f48f0a1263ab20939302481ec9d09e2f8c656003614e2430cfc7d9be"

    val OPERATION_DOCUMENT: String
      get() = "mutation SignUpWith(${'$'}input: SignupInput!) { signUpWith(input: ${'$'}input) { accessToken refreshToken user { _id email profile { firstName lastName address { postalCode country city street } avatar { url } } fbId googleId createdAt walletBalance notifyMe } } }"

    const val OPERATION_NAME: String = "SignUpWith"
  }
}
