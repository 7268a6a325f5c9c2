/*
 * Converts the JSON response of the signUpWith mutation into nested SignUpWithMutation objects and
 * writes those objects back to JSON. The adapters nest Data → SignUpWith → User → Profile →
 * Address and Avatar, and each one hands its nested objects to the next adapter through obj().
 * Each fromJson collects fields into local nullable variables in any order the JSON gives them,
 * then builds the result, asserting non-null on required fields. Each toJson emits the same field
 * names in a fixed order.
 */
package com.selnetor.core_apollo.sign_up.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.sign_up.SignUpWithMutation

object SignUpWithMutation_ResponseAdapter {
  object Data : com.apollographql.apollo3.api.Adapter<SignUpWithMutation.Data> {
    /**
     * The position of each name in this list is the number that selectName returns for it, so the
     * list order must match the when branches in fromJson.
     */
    val RESPONSE_NAMES = listOf("signUpWith")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters:
        com.apollographql.apollo3.api.CustomScalarAdapters): SignUpWithMutation.Data {
      var signUpWith: SignUpWithMutation.SignUpWith? = null

      // The loop reads fields until selectName returns a number that no branch handles, then
      // leaves through the else branch; fields may arrive in any order.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so the surrounding JSON object is opened and closed
          // around its fields.
          0 -> signUpWith = SignUpWith.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the response has no signUpWith field, the variable is still null and the !! throws a
      // NullPointerException instead of returning partial data.
      return SignUpWithMutation.Data(
        signUpWith = signUpWith!!
      )
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: SignUpWithMutation.Data
    ) {
      // Each value call must follow its own name call, because the writer pairs them by order.
      writer.name("signUpWith")
      SignUpWith.obj().toJson(writer, customScalarAdapters, value.signUpWith)
    }
  }

  object SignUpWith : com.apollographql.apollo3.api.Adapter<SignUpWithMutation.SignUpWith> {
    /**
     * Index 0 is accessToken, 1 is refreshToken and 2 is user, matching the branches below.
     */
    val RESPONSE_NAMES = listOf("accessToken", "refreshToken", "user")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters:
        com.apollographql.apollo3.api.CustomScalarAdapters): SignUpWithMutation.SignUpWith {
      var accessToken: String? = null
      var refreshToken: String? = null
      var user: SignUpWithMutation.User? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null string adapter, so both tokens are treated as required
          // strings.
          0 -> accessToken = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> refreshToken = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, a body with accessToken and user but no refreshToken leaves refreshToken
      // null, and the !! here throws before any object is built.
      return SignUpWithMutation.SignUpWith(
        accessToken = accessToken!!,
        refreshToken = refreshToken!!,
        user = user!!
      )
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: SignUpWithMutation.SignUpWith
    ) {
      // The fields are written in schema order, not the order in which they were read, so a round
      // trip can reorder the keys of the original JSON.
      writer.name("accessToken")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
      writer.name("refreshToken")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : com.apollographql.apollo3.api.Adapter<SignUpWithMutation.User> {
    /**
     * There are eight names, so selectName results 0 through 7 each map to one branch below.
     */
    val RESPONSE_NAMES = listOf("_id", "email", "profile", "fbId", "googleId", "createdAt", "walletBalance", "notifyMe")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters:
        com.apollographql.apollo3.api.CustomScalarAdapters): SignUpWithMutation.User {
      var _id: String? = null
      var email: String? = null
      var profile: SignUpWithMutation.Profile? = null
      var fbId: String? = null
      var googleId: String? = null
      var createdAt: java.util.Date? = null
      var walletBalance: Double? = null
      var notifyMe: Boolean? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // _id uses the non-null StringAdapter while email, fbId and googleId use the nullable
          // one, which lets a JSON null become a Kotlin null.
          0 -> _id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> email = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> profile = Profile.obj().fromJson(reader, customScalarAdapters)
          3 -> fbId = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> googleId = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // createdAt is a custom DateTime scalar, so it is decoded by the adapter registered in
          // customScalarAdapters for that type and wrapped with nullable() to accept a JSON null.
          5 -> createdAt = customScalarAdapters.responseAdapterFor<java.util.Date>(com.selnetor.core_apollo.type.DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          // walletBalance goes through the non-null DoubleAdapter, so the response must carry a
          // number here.
          6 -> walletBalance = com.apollographql.apollo3.api.DoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> notifyMe = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only _id, profile and walletBalance are required; a User whose JSON omits email, fbId,
      // googleId, createdAt or notifyMe is still built, with those fields set to null.
      return SignUpWithMutation.User(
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
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: SignUpWithMutation.User
    ) {
      writer.name("_id")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("email")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("profile")
      Profile.obj().toJson(writer, customScalarAdapters, value.profile)
      writer.name("fbId")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.fbId)
      writer.name("googleId")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.googleId)
      writer.name("createdAt")
      // The same registry lookup as in fromJson is used, so reading and writing createdAt stay
      // symmetric.
      customScalarAdapters.responseAdapterFor<java.util.Date>(com.selnetor.core_apollo.type.DateTime.type).nullable().toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("walletBalance")
      com.apollographql.apollo3.api.DoubleAdapter.toJson(writer, customScalarAdapters, value.walletBalance)
      writer.name("notifyMe")
      com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.notifyMe)
    }
  }

  object Profile : com.apollographql.apollo3.api.Adapter<SignUpWithMutation.Profile> {
    /**
     * Every field of Profile is optional, so a Profile read from an empty object {} has all four
     * properties null.
     */
    val RESPONSE_NAMES = listOf("firstName", "lastName", "address", "avatar")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters:
        com.apollographql.apollo3.api.CustomScalarAdapters): SignUpWithMutation.Profile {
      var firstName: String? = null
      var lastName: String? = null
      var address: SignUpWithMutation.Address? = null
      var avatar: SignUpWithMutation.Avatar? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Address and Avatar are wrapped with nullable() as well as obj(), so "address": null
          // yields a null address instead of an attempt to read an object.
          2 -> address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! appears here, so a Profile is always built from whatever fields were present.
      return SignUpWithMutation.Profile(
        firstName = firstName,
        lastName = lastName,
        address = address,
        avatar = avatar
      )
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: SignUpWithMutation.Profile
    ) {
      writer.name("firstName")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("address")
      // nullable() writes a JSON null when value.address is null, and otherwise delegates to the
      // object adapter.
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  object Address : com.apollographql.apollo3.api.Adapter<SignUpWithMutation.Address> {
    /**
     * All four address parts are read with NullableStringAdapter, so any of them may be missing or
     * null.
     */
    val RESPONSE_NAMES = listOf("postalCode", "country", "city", "street")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters:
        com.apollographql.apollo3.api.CustomScalarAdapters): SignUpWithMutation.Address {
      var postalCode: String? = null
      var country: String? = null
      var city: String? = null
      var street: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> postalCode = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> country = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> city = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> street = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An Address whose JSON gives only city = "Paris" is built with postalCode, country and
      // street all null.
      return SignUpWithMutation.Address(
        postalCode = postalCode,
        country = country,
        city = city,
        street = street
      )
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: SignUpWithMutation.Address
    ) {
      writer.name("postalCode")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("country")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("city")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("street")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.street)
    }
  }

  object Avatar : com.apollographql.apollo3.api.Adapter<SignUpWithMutation.Avatar> {
    /**
     * The only name is url, at index 0.
     */
    val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters:
        com.apollographql.apollo3.api.CustomScalarAdapters): SignUpWithMutation.Avatar {
      var url: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The object as a whole may be null in Profile, but once an Avatar object is present its
          // url must be a non-null string.
          0 -> url = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For {"url":"a.png"}, the first selectName returns 0 and reads "a.png", the next ends the
      // loop, and the result is Avatar(url = "a.png"); for {} the !! throws.
      return SignUpWithMutation.Avatar(
        url = url!!
      )
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: SignUpWithMutation.Avatar
    ) {
      writer.name("url")
      // The output mirrors fromJson: a single url field is written as a non-null string.
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
