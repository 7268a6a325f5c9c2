package com.selnetor.core_apollo.profile

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.profile.adapter.GetProfileAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.profile.selections.GetProfileAndroidQuerySelections
import java.util.Date

/**
 * Profile data.
 */
class GetProfileAndroidQuery : Query<GetProfileAndroidQuery.Data> {
    /**
     * @param fbId facebook id
     * @param googleId google id
     * @param createdAt time, when user was created
     * @param walletBalance user wallet balance
     * @param notifyMe user notification state
     */
    data class Me(
        val _id: String,
        val email: String?,
        val profile: Profile,
        val fbId: String?,
        val googleId: String?,
        val createdAt: Date?,
        val walletBalance: Double,
        val notifyMe: Boolean?
    )

    /**
     * @param firstName first name
     * @param lastName last name
     * @param address address, that user provided
     * @param avatar deprecated
     */
    data class Profile(
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val address: Address?,
        @Deprecated(message = "Use avatarUrl instead")
        val avatar: Avatar?
    )

    /**
     * @param postalCode zip code
     * @param country location country
     * @param city location city
     * @param street location address
     */
    data class Address(
        val postalCode: String?,
        val country: String?,
        val city: String?,
        val street: String?
    )

    /**
     * @param url url of the user's avatar
     */
    data class Avatar(
        val url: String
    )

    /**
     * Root of the response; me is non-null, so a response without it cannot be parsed into Data.
     */
    data class Data(
        val me: Me
    ) : Query.Data

    override fun adapter(): Adapter<Data> = GetProfileAndroidQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", type = com.selnetor.core_apollo.type.Query.type)
        .selections(GetProfileAndroidQuerySelections.__root).build()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Left empty because the operation declares no variables; nothing is written to the JSON
     * variables object.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * The query takes no variables, so any two instances are interchangeable and equality depends
     * only on the class.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    /**
     * Kept consistent with equals: every instance hashes the same, so caches treat them as one
     * key.
     */
    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        const val OPERATION_ID: String = "3c9d43a2a195f7f079908246164f31f01e48db92bb79a1ff0510e6131398baa4"

        const val OPERATION_NAME: String = "GetProfileAndroid"

        // The selection set must stay in step with the data classes and the response adapter; a
        // field added here without a matching property will not be read.
        val OPERATION_DOCUMENT: String =
                "query GetProfileAndroid { me { _id email profile { firstName lastName email address { postalCode country city street } avatar { url } } fbId googleId createdAt walletBalance notifyMe } }"
    }
}
