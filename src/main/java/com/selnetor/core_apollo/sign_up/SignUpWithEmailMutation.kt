package com.selnetor.core_apollo.sign_up

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.sign_up.adapter.SignUpWithEmailMutation_ResponseAdapter
import com.selnetor.core_apollo.sign_up.adapter.SignUpWithEmailMutation_VariablesAdapter
import com.selnetor.core_apollo.sign_up.selections.SignUpWithEmailMutationSelections
import com.selnetor.core_apollo.type.SignUpEmailInput
import java.util.Date

data class SignUpWithEmailMutation(
    val input: SignUpEmailInput
) : Mutation<SignUpWithEmailMutation.Data> {
    /**
     * obj() wraps the adapter to read a JSON object; Data is non-null here.
     */
    override fun adapter(): Adapter<Data> = SignUpWithEmailMutation_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The document declares $input as non-null, so input is always written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = SignUpWithEmailMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * Selections hang from a synthetic "data" field typed as the schema's Mutation root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.selnetor.core_apollo.type.Mutation.type
    ) .selections(SignUpWithEmailMutationSelections.__root)
        .build()

    override fun id(): String = OPERATION_ID

    /**
     * User profile
     */
    data class Profile(
        val firstName: String?,
        val lastName: String?,
        val address: Address?,
        @Deprecated("Use avatarUrl instead")
        val avatar: Avatar?
    )

    /**
     * Auth response with user and tokens
     *
     * @param user - User data
     * @param accessToken - Token for API auth
     * @param refreshToken - Token for token refresh
     */
    data class SignUpWithEmail(
        val accessToken: String,
        val refreshToken: String,
        val user: User
    )

    /**
     * Auth user
     *
     * @param email - User's email
     * @param profile - User profile
     * @param fbId - Facebook user identifier
     * @param googleId - Google user identifier
     * @param walletBalance - Wallet balance
     * @param createdAt - Date and time of creation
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

    data class Address(
        val postalCode: String?,
        val country: String?,
        val city: String?,
        val street: String?
    )

    data class Avatar(
        val url: String
    )

    /**
     * Top-level object in case GraphQL mutation completed successfully
     *
     * @param signUpWithEmail - Auth response
     */
    data class Data(
        val signUpWithEmail: SignUpWithEmail
    ) : Mutation.Data

    companion object {
        /**
         * id() returns this value, so it must change together with OPERATION_DOCUMENT; a server
         * that looks up operations by id would otherwise run a different document than the one
         * shown.
         */
        const val OPERATION_ID: String = "dad98f3cf4d582bd1794abb7d075d217696413a492153f13b8e34db66b3d2db6"

        /**
         * ${'$'} writes a literal dollar sign rather than starting a Kotlin template. The
         * selection set must list the same fields as SignUpWithEmailMutationSelections and the
         * response adapter.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation SignUpWithEmail(${'$'}input: SignUpEmailInput!) { signUpWithEmail(input: ${'$'}input) { accessToken refreshToken user { _id email profile { firstName lastName address { postalCode country city street } avatar { url } } fbId googleId createdAt walletBalance notifyMe } } }"

        const val OPERATION_NAME: String = "SignUpWithEmail"
    }
}
