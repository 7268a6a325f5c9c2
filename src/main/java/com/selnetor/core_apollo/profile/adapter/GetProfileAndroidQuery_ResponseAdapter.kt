/*
 * Converts the JSON of the GetProfileAndroid query response to and from GetProfileAndroidQuery
 * model objects, with one adapter object per nesting level. Data reads "me" through Me, Me reads
 * "profile" through Profile, and Profile hands off to Address and Avatar. Each fromJson collects
 * fields into local variables in whatever order they arrive, then builds the model and asserts the
 * required ones with !!. Each toJson writes fields back in the fixed order of its RESPONSE_NAMES
 * list, and the same customScalarAdapters is passed down every level to supply the DateTime
 * conversion.
 */
package com.selnetor.core_apollo.profile.adapter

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
import com.selnetor.core_apollo.profile.GetProfileAndroidQuery
import com.selnetor.core_apollo.type.DateTime
import java.util.Date

object GetProfileAndroidQuery_ResponseAdapter {
  object Data : Adapter<GetProfileAndroidQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProfileAndroidQuery.Data {
      var _me: GetProfileAndroidQuery.Me? = null

      while(true) {
        // selectName returns a position in RESPONSE_NAMES, so branch 0 means the key "me"; any
        // other result ends the loop and the object's fields count as finished.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _me = Me.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "me" never appeared, _me is still null and the !! throws a NullPointerException rather
      // than building a partial Data.
      return GetProfileAndroidQuery.Data(
        me = _me!!
      )
    }

    /**
     * Writes only the name and value, not the surrounding braces, so the caller must already have
     * opened the JSON object; the nested Me value gets its own braces from obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProfileAndroidQuery.Data) {
      writer.name("me")
      Me.obj().toJson(writer, customScalarAdapters, value.me)
    }

    /**
     * The order of this list defines the indices matched in fromJson, so reordering it without
     * updating the when branches would route values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("me")
  }

  object Me : Adapter<GetProfileAndroidQuery.Me> {
    /**
     * Every variable starts as null so a missing key stays distinguishable; only _id, profile and
     * walletBalance are required when the model is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProfileAndroidQuery.Me {
      var _id: String? = null
      var email: String? = null
      var profile: GetProfileAndroidQuery.Profile? = null
      var fbId: String? = null
      var googleId: String? = null
      var createdAt: Date? = null
      var walletBalance: Double? = null
      var notifyMe: Boolean? = null

      while(true) {
        // For example, the key "createdAt" is at index 5 of RESPONSE_NAMES and lands in branch 5;
        // keys may come in any order because each branch fills only its own variable.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> profile = Profile.obj().fromJson(reader, customScalarAdapters)
          3 -> fbId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> googleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The Date comes from whatever adapter customScalarAdapters holds for DateTime.type,
          // wrapped by nullable() so a JSON null gives a null createdAt.
          5 -> createdAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          6 -> walletBalance = DoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> notifyMe = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing _id, profile or walletBalance leaves its variable null and the matching !!
      // throws, so the response must carry all three.
      return GetProfileAndroidQuery.Me(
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

    /**
     * Keys are written in RESPONSE_NAMES order, so a read-then-write round trip normalises key
     * order whatever order the input used.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProfileAndroidQuery.Me) {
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
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("walletBalance")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.walletBalance)

      writer.name("notifyMe")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.notifyMe)
    }

    /**
     * Eight names, matched by index to branches 0 through 7 of fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("_id", "email", "profile", "fbId", "googleId", "createdAt", "walletBalance", "notifyMe")
  }

  object Profile : Adapter<GetProfileAndroidQuery.Profile> {
    /**
     * Every Profile field is optional, so no !! is needed and an empty JSON object yields a
     * Profile with all fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProfileAndroidQuery.Profile {
      var firstName: String? = null
      var lastName: String? = null
      var email: String? = null
      var address: GetProfileAndroidQuery.Address? = null
      var avatar: GetProfileAndroidQuery.Avatar? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() handles the nested object's braces, and nullable() turns a JSON null into a null
          // address without reading an object.
          3 -> address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProfileAndroidQuery.Profile(
        firstName = firstName,
        lastName = lastName,
        email = email,
        address = address,
        avatar = avatar
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProfileAndroidQuery.Profile) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)

      writer.name("address")
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)

      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    }

    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "email", "address", "avatar")
  }

  object Address : Adapter<GetProfileAndroidQuery.Address> {
    /**
     * All four address parts are optional strings, so absent keys simply stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProfileAndroidQuery.Address {
      var postalCode: String? = null
      var country: String? = null
      var city: String? = null
      var street: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> street = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProfileAndroidQuery.Address(
        postalCode = postalCode,
        country = country,
        city = city,
        street = street
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProfileAndroidQuery.Address) {
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)

      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)

      writer.name("street")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.street)
    }

    val RESPONSE_NAMES: List<String> = listOf("postalCode", "country", "city", "street")
  }

  object Avatar : Adapter<GetProfileAndroidQuery.Avatar> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProfileAndroidQuery.Avatar {
      var url: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url uses the non-null StringAdapter, making it the one required field of Avatar.
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An avatar object without a url makes this !! throw; an avatar that is null as a whole is
      // handled earlier by the nullable() wrapper in Profile.
      return GetProfileAndroidQuery.Avatar(
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProfileAndroidQuery.Avatar) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * The single entry makes "url" index 0, the only branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("url")
  }
}
