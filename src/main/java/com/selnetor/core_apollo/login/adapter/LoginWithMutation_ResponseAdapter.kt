/*
 * Converts the JSON response of the LoginWithMutation GraphQL operation to and from its Kotlin
 * model classes, with one nested Adapter object for each selected type. Parsing walks the response
 * tree from the top: Data reads loginWith through LoginWith, which reads the two tokens and a
 * User. User reads a Profile, and Profile reads an optional Address and Avatar. Each nested object
 * is read through obj(), which handles the surrounding braces, so each fromJson here sees only the
 * keys inside one object. Every reader picks its when branch from the position of a key in its own
 * RESPONSE_NAMES list.
 */
package com.selnetor.core_apollo.login.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.login.LoginWithMutation
import com.selnetor.core_apollo.type.DateTime
import java.util.Date

object LoginWithMutation_ResponseAdapter {

    object Address : Adapter<LoginWithMutation.Address> {
        /**
         * Fills the four locals as matching keys arrive, in any order; a key that never shows up
         * leaves its local null, which Address accepts because all four of its fields are
         * nullable.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LoginWithMutation.Address {
            var postalCode: String? = null
            var country: String? = null
            var city: String? = null
            var street: String? = null

            loop@ while (true) {
                // selectName gives the index of the next key within RESPONSE_NAMES, so 1 means
                // "country"; keys outside the list are passed over by the reader, and any result
                // without a branch ends the loop, which is how the end of the object is reached.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> postalCode = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    1 -> country = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    2 -> city = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    3 -> street = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    else -> break@loop
                }
            }

            return LoginWithMutation.Address(
                postalCode = postalCode,
                country = country,
                city = city,
                street = street
            )
        }

        /**
         * Writes only key/value pairs; the enclosing braces come from the obj() wrapper around
         * this adapter, and null fields are written as explicit JSON nulls rather than left out.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginWithMutation.Address,
        ) {
            writer.name("postalCode")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.postalCode
            )

            writer.name("country")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.country
            )

            writer.name("city")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.city
            )

            writer.name("street")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.street
            )
        }

        /**
         * The order must match the when branches in fromJson: moving a name shifts its index and
         * sends its value into a different field.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "postalCode",
            "country",
            "city",
            "street"
        )
    }

    object Avatar : Adapter<LoginWithMutation.Avatar> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LoginWithMutation.Avatar {
            var url: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // url is required: if the key never appeared, url is still null here and the !!
            // throws, so parsing fails instead of building an Avatar without a link.
            return LoginWithMutation.Avatar(
                url = url!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginWithMutation.Avatar,
        ) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "url"
        )
    }

    /**
     * Reads the top-level data object, whose single required field is parsed by the LoginWith
     * adapter wrapped in obj().
     */
    object Data : Adapter<LoginWithMutation.Data> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LoginWithMutation.Data {
            var loginWith: LoginWithMutation.LoginWith? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() brackets the nested read with the object's begin and end, so
                    // LoginWith.fromJson handles only the inner keys.
                    0 -> loginWith = LoginWith.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The !! makes a response without loginWith fail parsing instead of yielding a Data
            // without a session.
            return LoginWithMutation.Data(
                loginWith = loginWith!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginWithMutation.Data,
        ) {
            writer.name("loginWith")
            LoginWith.obj().toJson(
                writer,
                customScalarAdapters,
                value.loginWith
            )
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "loginWith"
        )
    }

    object LoginWith : Adapter<LoginWithMutation.LoginWith> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LoginWithMutation.LoginWith {
            var accessToken: String? = null
            var refreshToken: String? = null
            var user: LoginWithMutation.User? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> accessToken = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    1 -> refreshToken = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    2 -> user = User.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // All three fields are required; a response carrying only accessToken passes the first
            // !! and then throws at refreshToken.
            return LoginWithMutation.LoginWith(
                accessToken = accessToken!!,
                refreshToken = refreshToken!!,
                user = user!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginWithMutation.LoginWith,
        ) {
            writer.name("accessToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)

            writer.name("refreshToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)

            writer.name("user")
            // user is not nullable here, so it is wrapped only in obj(); Profile's address and
            // avatar also add nullable().
            User.obj().toJson(
                writer,
                customScalarAdapters,
                value.user
            )
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "accessToken",
            "refreshToken",
            "user"
        )
    }

    object Profile : Adapter<LoginWithMutation.Profile> {
        /**
         * address and avatar use obj().nullable(), so a JSON null for either becomes a Kotlin null
         * without entering the nested adapter; since every field here is nullable, a Profile can
         * be built even from an empty object.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LoginWithMutation.Profile {
            var firstName: String? = null
            var lastName: String? = null
            var address: LoginWithMutation.Address? = null
            var avatar: LoginWithMutation.Avatar? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> firstName = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    1 -> lastName = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    2 -> address = Address.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )

                    3 -> avatar = Avatar.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )

                    else -> break@loop
                }
            }

            return LoginWithMutation.Profile(
                firstName = firstName,
                lastName = lastName,
                address = address,
                avatar = avatar
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginWithMutation.Profile,
        ) {
            writer.name("firstName")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.firstName
            )

            writer.name("lastName")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.lastName
            )

            writer.name("address")
            Address.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.address
            )

            writer.name("avatar")
            Avatar.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.avatar
            )
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "firstName",
            "lastName",
            "address",
            "avatar"
        )
    }

    object User : Adapter<LoginWithMutation.User> {
        /**
         * _id, profile and walletBalance are required and checked with !! when the User is built;
         * the other five may be absent or null and then stay null.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LoginWithMutation.User {
            var _id: String? = null
            var email: String? = null
            var profile: LoginWithMutation.Profile? = null
            var fbId: String? = null
            var googleId: String? = null
            var createdAt: Date? = null
            var walletBalance: Double? = null
            var notifyMe: Boolean? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> email = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    // profile is read with obj() alone, without nullable(), matching the !! it
                    // meets at construction.
                    2 -> profile = Profile.obj().fromJson(reader, customScalarAdapters)
                    3 -> fbId = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    4 -> googleId = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    // createdAt is a custom scalar: the Date conversion comes from whatever
                    // adapter customScalarAdapters holds for the DateTime type, looked up on each
                    // read and wrapped in nullable() so that a JSON null stays null.
                    5 -> createdAt = customScalarAdapters.responseAdapterFor<Date>(
                        DateTime.type
                    ).nullable().fromJson(reader, customScalarAdapters)
                    // walletBalance uses the non-null DoubleAdapter, so the response has to carry
                    // it as a number.
                    6 -> walletBalance = DoubleAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    7 -> notifyMe = NullableBooleanAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    else -> break@loop
                }
            }

            return LoginWithMutation.User(
                _id = _id!!,
                email = email,
                profile = profile!!,
                fbId = fbId,
                googleId = googleId,
                createdAt = createdAt,
                walletBalance = walletBalance!!,
                notifyMe = notifyMe
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginWithMutation.User,
        ) {
            writer.name("_id")
            StringAdapter.toJson(writer, customScalarAdapters, value._id)

            writer.name("email")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.email
            )

            writer.name("profile")
            Profile.obj().toJson(
                writer,
                customScalarAdapters,
                value.profile
            )

            writer.name("fbId")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.fbId
            )

            writer.name("googleId")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.googleId
            )

            writer.name("createdAt")
            // Uses the same lookup as fromJson, so writing and reading createdAt go through one
            // Date conversion.
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(
                writer,
                customScalarAdapters,
                value.createdAt
            )

            writer.name("walletBalance")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.walletBalance)

            writer.name("notifyMe")
            NullableBooleanAdapter.toJson(
                writer,
                customScalarAdapters,
                value.notifyMe
            )
        }

        /**
         * Positions 0 to 7 are the branch numbers in fromJson; for example "createdAt" at index 5
         * selects the DateTime branch.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "_id",
            "email",
            "profile",
            "fbId",
            "googleId",
            "createdAt",
            "walletBalance",
            "notifyMe"
        )
    }
}
