/*
 * Turns the JSON result of SignUpWithEmailMutation into a tree of Kotlin objects and writes that
 * tree back, with one Apollo Adapter for each level. Data holds SignUpWithEmail, which holds two
 * token strings and a User; the User's Profile may carry an Address and an Avatar. Each fromJson
 * reads the fields of an object that is already open into local variables, matching each key by
 * its position in RESPONSE_NAMES, and then builds the result, asserting the required fields with
 * !!. Nested levels go through obj(), which opens and closes the inner JSON object, and through
 * nullable() where a JSON null may appear.
 */
package com.selnetor.core_apollo.sign_up.adapter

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
import com.selnetor.core_apollo.sign_up.SignUpWithEmailMutation
import com.selnetor.core_apollo.type.DateTime
import java.util.Date

object SignUpWithEmailMutation_ResponseAdapter {
  /**
   * @return
   * An adapter for type 'SignUpWithEmailMutation.Data'
   */
  object Data : Adapter<SignUpWithEmailMutation.Data> {
    /**
     * Index 0 is the only key this level accepts; any other key is skipped by selectName.
     */
    val RESPONSE_NAMES: List<String> = listOf("signUpWithEmail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SignUpWithEmailMutation.Data {
      var signUpWithEmail: SignUpWithEmailMutation.SignUpWithEmail? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the SignUpWithEmail adapter so that it consumes the nested JSON object
          // itself, braces included.
          0 -> signUpWithEmail = SignUpWithEmail.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without signUpWithEmail, for example one that carries only errors, fails here
      // with a NullPointerException rather than producing an empty Data.
      return SignUpWithEmailMutation.Data(
        signUpWithEmail = signUpWithEmail!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SignUpWithEmailMutation.Data
    ) {
      writer.name("signUpWithEmail")
      // Must be preceded by writer.name so that the nested object is written as the value of the
      // signUpWithEmail key.
      SignUpWithEmail.obj().toJson(writer, customScalarAdapters, value.signUpWithEmail)
    }
  }

  /**
   * @return
   * An adapter for type 'SignUpWithEmailMutation.SignUpWithEmail'
   */
  object SignUpWithEmail : Adapter<SignUpWithEmailMutation.SignUpWithEmail> {
    /**
     * Positions map to the when branches: accessToken 0, refreshToken 1, user 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("accessToken", "refreshToken", "user")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): SignUpWithEmailMutation.SignUpWithEmail {
      var accessToken: String? = null
      var refreshToken: String? = null
      var user: SignUpWithEmailMutation.User? = null

      // Keys may arrive in any order and in any number, because each branch only assigns its own
      // variable; if a key appears twice, the later value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> refreshToken = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, so a missing token or user throws here and no partial
      // session object is built.
      return SignUpWithEmailMutation.SignUpWithEmail(
        accessToken = accessToken!!,
        refreshToken = refreshToken!!,
        user = user!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SignUpWithEmailMutation.SignUpWithEmail
    ) {
      // Fields are written in RESPONSE_NAMES order, so output from toJson read back through
      // fromJson yields the same values.
      writer.name("accessToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
      writer.name("refreshToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * @return
   * An adapter for type 'SignUpWithEmailMutation.User'
   */
  object User : Adapter<SignUpWithEmailMutation.User> {
    /**
     * Eight keys map to indexes 0 to 7; for example "createdAt" is 5 and "notifyMe" is 7. The JSON
     * key "_id" is read into the local variable id.
     */
    val RESPONSE_NAMES: List<String> = listOf("_id", "email", "profile", "fbId", "googleId",
        "createdAt", "walletBalance", "notifyMe")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SignUpWithEmailMutation.User {
      var id: String? = null
      var email: String? = null
      var profile: SignUpWithEmailMutation.Profile? = null
      var fbId: String? = null
      var googleId: String? = null
      // A Date is only produced through the DateTime custom scalar adapter that is looked up
      // further down.
      var createdAt: Date? = null
      var walletBalance: Double? = null
      var notifyMe: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> profile = Profile.obj().fromJson(reader, customScalarAdapters)
          3 -> fbId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> googleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The adapter for DateTime is taken from the CustomScalarAdapters passed in, so the
          // caller must register one that maps DateTime to java.util.Date; nullable() lets a null
          // createdAt pass through.
          5 -> createdAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          // walletBalance uses the non-null DoubleAdapter, unlike the nullable neighbours, so a
          // JSON null here does not read as null.
          6 -> walletBalance = DoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> notifyMe = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only _id, profile and walletBalance are asserted with !!; email, fbId, googleId, createdAt
      // and notifyMe may be absent and then stay null.
      return SignUpWithEmailMutation.User(
        _id = id!!,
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
      value: SignUpWithEmailMutation.User
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("profile")
      Profile.obj().toJson(writer, customScalarAdapters, value.profile)
      writer.name("fbId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fbId)
      writer.name("googleId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.googleId)
      writer.name("createdAt")
      // The same lookup as in fromJson runs again, so the DateTime adapter must be registered for
      // writing as well as for reading.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("walletBalance")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.walletBalance)
      writer.name("notifyMe")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.notifyMe)
    }
  }

  /**
   * @return
   * An adapter for type 'SignUpWithEmailMutation.Profile'
   */
  object Profile : Adapter<SignUpWithEmailMutation.Profile> {
    /**
     * The indexes are firstName 0, lastName 1, address 2 and avatar 3; none of these is required.
     */
    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "address", "avatar")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SignUpWithEmailMutation.Profile {
      var firstName: String? = null
      var lastName: String? = null
      var address: SignUpWithEmailMutation.Address? = null
      var avatar: SignUpWithEmailMutation.Avatar? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() wraps obj() so that a JSON null for address becomes null without the reader
          // trying to open an object.
          2 -> address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is asserted, so an empty profile object still yields a Profile with four nulls.
      return SignUpWithEmailMutation.Profile(
        firstName = firstName,
        lastName = lastName,
        address = address,
        avatar = avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SignUpWithEmailMutation.Profile
    ) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("address")
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  /**
   * @return
   * An adapter for type 'SignUpWithEmailMutation.Address'
   */
  object Address : Adapter<SignUpWithEmailMutation.Address> {
    /**
     * The indexes are postalCode 0, country 1, city 2 and street 3, and each branch reads a
     * nullable string.
     */
    val RESPONSE_NAMES: List<String> = listOf("postalCode", "country", "city", "street")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SignUpWithEmailMutation.Address {
      var postalCode: String? = null
      var country: String? = null
      var city: String? = null
      var street: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> street = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every address part is optional, so any subset of the four keys produces a valid Address.
      return SignUpWithEmailMutation.Address(
        postalCode = postalCode,
        country = country,
        city = city,
        street = street
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SignUpWithEmailMutation.Address
    ) {
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("street")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.street)
    }
  }

  /**
   * @return
   * An adapter for type 'SignUpWithEmailMutation.Avatar'
   */
  object Avatar : Adapter<SignUpWithEmailMutation.Avatar> {
    /**
     * url is the only key and has index 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SignUpWithEmailMutation.Avatar {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The avatar object itself may be null in Profile, but once it is present its url is
      // required and a missing one throws here.
      return SignUpWithEmailMutation.Avatar(
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SignUpWithEmailMutation.Avatar
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
