/*
 * Converts the JSON response of the loginWithEmail mutation into the nested LoginWithEmailMutation
 * data classes, and writes those classes back out as JSON. Reading starts at Data, which hands off
 * to LoginWithEmail, then User, then Profile, and finally Address and Avatar. Each nested object
 * goes through obj(), which wraps it in its own JSON object brackets. Each fromJson gathers fields
 * into local nullable variables in whatever order the reader gives them, then builds the class, so
 * a missing required field fails the whole parse. The adapters hold no state; the only shared
 * input is customScalarAdapters, which supplies the Date adapter for createdAt.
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
import com.selnetor.core_apollo.login.LoginWithEmailMutation
import com.selnetor.core_apollo.type.DateTime
import java.util.Date

object LoginWithEmailMutation_ResponseAdapter {
  object Data : Adapter<LoginWithEmailMutation.Data> {
    /**
     * The position of each name in this list is the index that selectName returns, so each when
     * branch below must match its list position.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "loginWithEmail"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginWithEmailMutation.Data {
      var _loginWithEmail: LoginWithEmailMutation.LoginWithEmail? = null
      // Fields may arrive in any order. The loop stops on the first selectName result that matches
      // no branch.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _loginWithEmail = LoginWithEmail.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If loginWithEmail never appeared, the variable is still null and !! throws instead of
      // returning a partial Data.
      return LoginWithEmailMutation.Data(
        _loginWithEmail!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoginWithEmailMutation.Data,
    ) {
      // Only the name/value pair is written here. This method does not open or close the enclosing
      // object.
      writer.name("loginWithEmail")
      LoginWithEmail.obj().toJson(writer, customScalarAdapters, value.loginWithEmail)
    }
  }

  object LoginWithEmail : Adapter<LoginWithEmailMutation.LoginWithEmail> {
    val RESPONSE_NAMES: List<String> = listOf(
      "accessToken",
      "refreshToken",
      "user"
    )

    /**
     * Follows the same read-then-build pattern as Data, but with three required fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginWithEmailMutation.LoginWithEmail {
      var _accessToken: String? = null
      var _refreshToken: String? = null
      var _user: LoginWithEmailMutation.User? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-nullable variant, so a token is expected here, unlike the
          // NullableStringAdapter fields elsewhere.
          0 -> _accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _refreshToken = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required; if any one is absent from the response, !! throws.
      return LoginWithEmailMutation.LoginWithEmail(
        _accessToken!!,
        _refreshToken!!,
        _user!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoginWithEmailMutation.LoginWithEmail,
    ) {
      writer.name("accessToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
      writer.name("refreshToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<LoginWithEmailMutation.User> {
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

    /**
     * Of the eight fields, only _id, profile and walletBalance are required. The other five stay
     * null if they are absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginWithEmailMutation.User {
      var __id: String? = null
      var _email: String? = null
      var _profile: LoginWithEmailMutation.Profile? = null
      var _fbId: String? = null
      var _googleId: String? = null
      var _createdAt: Date? = null
      var _walletBalance: Double? = null
      var _notifyMe: Boolean? = null
      while(true) {
        // For example, the name "walletBalance" sits at position 6 in RESPONSE_NAMES, so
        // selectName returns 6 and the value is read by DoubleAdapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _profile = Profile.obj().fromJson(reader, customScalarAdapters)
          3 -> _fbId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _googleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The Date adapter is looked up by DateTime.type, and nullable() wraps it so a JSON null
          // gives a null createdAt.
          5 ->
              _createdAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable()
              .fromJson(reader, customScalarAdapters)
          // walletBalance uses the non-nullable DoubleAdapter and is unwrapped with !! when the
          // User is built. A response without walletBalance therefore throws at construction.
          6 -> _walletBalance = DoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> _notifyMe = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are passed positionally, so this order must match the User constructor, not
      // RESPONSE_NAMES.
      return LoginWithEmailMutation.User(
        __id!!,
        _email,
        _profile!!,
        _fbId,
        _googleId,
        _createdAt,
        _walletBalance!!,
        _notifyMe
      )
    }

    /**
     * All eight fields are written in list order. The nullable ones are written as JSON null when
     * empty rather than being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoginWithEmailMutation.User,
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
      // This is the same adapter lookup used for reading, so dates are written in the format they
      // are read.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable()
      .toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("walletBalance")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.walletBalance)
      writer.name("notifyMe")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.notifyMe)
    }
  }

  object Profile : Adapter<LoginWithEmailMutation.Profile> {
    val RESPONSE_NAMES: List<String> = listOf(
      "firstName",
      "lastName",
      "address",
      "avatar"
    )

    /**
     * Every Profile field is optional, so an empty object {} reads as Profile(null, null, null,
     * null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginWithEmailMutation.Profile {
      var _firstName: String? = null
      var _lastName: String? = null
      var _address: LoginWithEmailMutation.Address? = null
      var _avatar: LoginWithEmailMutation.Avatar? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Address and Avatar put nullable() around obj(), so a JSON null here gives a null
          // field. In User, profile uses obj() alone and must be an object.
          2 -> _address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoginWithEmailMutation.Profile(
        _firstName,
        _lastName,
        _address,
        _avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoginWithEmailMutation.Profile,
    ) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("address")
      // The wrappers match the read side, so a null address is written as JSON null.
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  object Address : Adapter<LoginWithEmailMutation.Address> {
    val RESPONSE_NAMES: List<String> = listOf(
      "postalCode",
      "country",
      "city",
      "street"
    )

    /**
     * Follows the same pattern as Profile: all four strings are optional, and absent ones stay
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginWithEmailMutation.Address {
      var _postalCode: String? = null
      var _country: String? = null
      var _city: String? = null
      var _street: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _street = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No !! appears here, so an Address can be built from any subset of its four fields.
      return LoginWithEmailMutation.Address(
        _postalCode,
        _country,
        _city,
        _street
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoginWithEmailMutation.Address,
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

  object Avatar : Adapter<LoginWithEmailMutation.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    /**
     * The Avatar object itself may be null in Profile, but once the object is present, url is
     * required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginWithEmailMutation.Avatar {
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If url is absent inside a present avatar object, !! throws, and the parse of every
      // enclosing object fails with it.
      return LoginWithEmailMutation.Avatar(
        _url!!
      )
    }

    /**
     * Writes url with the non-nullable StringAdapter, matching how it is read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoginWithEmailMutation.Avatar,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
