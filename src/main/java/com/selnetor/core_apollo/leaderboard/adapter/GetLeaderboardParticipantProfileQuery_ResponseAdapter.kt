/*
 * Converts the JSON response of the leaderboard participant profile query to and from its Kotlin
 * model classes, with one adapter object per nested type. Reading starts at Data, which descends
 * through GetLeaderboardParticipantProfile into User, Profile, Address and Avatar, and into
 * Participant with its list of StepDetail entries. Each nested read goes through obj(), list() or
 * nullable() wrappers, which handle the surrounding JSON object, array or null. Every fromJson
 * gathers fields into local nullable variables in whatever order the keys arrive, then builds the
 * model once the loop ends. toJson writes the same fields back in the fixed order of
 * RESPONSE_NAMES.
 */
package com.selnetor.core_apollo.leaderboard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.GetLeaderboardParticipantProfileQuery
import com.selnetor.core_apollo.type.DateTime
import java.util.Date

/**
 * The adapters hold no state beyond their constant name lists, so each object can be reused for
 * every read and write.
 */
object GetLeaderboardParticipantProfileQuery_ResponseAdapter {
  object Address : Adapter<GetLeaderboardParticipantProfileQuery.Address> {
    /**
     * selectName returns positions in this list, and the when branches below match on those
     * positions, so reordering the list means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "country",
      "city"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLeaderboardParticipantProfileQuery.Address {
      var country: String? = null
      var city: String? = null
      // Keys may arrive in any order, and the else branch ends the loop on any result that is not
      // a listed index. A repeated key overwrites the value read earlier.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both address fields are nullable, so a missing or null country or city yields null
          // rather than an error.
          0 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLeaderboardParticipantProfileQuery.Address(
        country = country,
        city = city
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLeaderboardParticipantProfileQuery.Address,
    ) {
      // Only the name/value pairs are written here; the enclosing object braces come from the
      // obj() wrapper that callers apply.
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)

      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    }
  }

  object Avatar : Adapter<GetLeaderboardParticipantProfileQuery.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLeaderboardParticipantProfileQuery.Avatar {
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the nullable string readers used for Address, StringAdapter is used here, so
          // url is treated as a required value.
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the url key never appears, url stays null and the !! throws NullPointerException, which
      // fails the whole response parse.
      return GetLeaderboardParticipantProfileQuery.Avatar(
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLeaderboardParticipantProfileQuery.Avatar,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Data : Adapter<GetLeaderboardParticipantProfileQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getLeaderboardParticipantProfile"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLeaderboardParticipantProfileQuery.Data {
      var getLeaderboardParticipantProfile: GetLeaderboardParticipantProfileQuery.GetLeaderboardParticipantProfile? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces of the nested JSON object around the call to
          // GetLeaderboardParticipantProfile.fromJson.
          0 -> getLeaderboardParticipantProfile =
              GetLeaderboardParticipantProfile.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without the getLeaderboardParticipantProfile key leaves the variable null, and
      // the !! throws.
      return GetLeaderboardParticipantProfileQuery.Data(
        getLeaderboardParticipantProfile = getLeaderboardParticipantProfile!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLeaderboardParticipantProfileQuery.Data,
    ) {
      writer.name("getLeaderboardParticipantProfile")
      GetLeaderboardParticipantProfile.obj().toJson(writer, customScalarAdapters, value.getLeaderboardParticipantProfile)
    }
  }

  object GetLeaderboardParticipantProfile :
      Adapter<GetLeaderboardParticipantProfileQuery.GetLeaderboardParticipantProfile> {
    val RESPONSE_NAMES: List<String> = listOf(
      "user",
      "leaderboardCount",
      "winCount",
      "participant"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLeaderboardParticipantProfileQuery.GetLeaderboardParticipantProfile {
      var user: GetLeaderboardParticipantProfileQuery.User? = null
      // Counts are kept as Double, so a count of 3 in the response becomes 3.0 here.
      var leaderboardCount: Double? = null
      var winCount: Double? = null
      var participant: GetLeaderboardParticipantProfileQuery.Participant? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = User.obj().fromJson(reader, customScalarAdapters)
          1 -> leaderboardCount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> winCount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> participant = Participant.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required. A response with user, leaderboardCount and winCount but no
      // participant leaves participant null and throws at its !!.
      return GetLeaderboardParticipantProfileQuery.GetLeaderboardParticipantProfile(
        user = user!!,
        leaderboardCount = leaderboardCount!!,
        winCount = winCount!!,
        participant = participant!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLeaderboardParticipantProfileQuery.GetLeaderboardParticipantProfile,
    ) {
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)

      writer.name("leaderboardCount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.leaderboardCount)

      writer.name("winCount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.winCount)

      writer.name("participant")
      Participant.obj().toJson(writer, customScalarAdapters, value.participant)
    }
  }

  object Participant : Adapter<GetLeaderboardParticipantProfileQuery.Participant> {
    val RESPONSE_NAMES: List<String> = listOf(
      "hasClaimedReward",
      "joinedAt",
      "rank",
      "stepDetails",
      "totalSteps",
      "userId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLeaderboardParticipantProfileQuery.Participant {
      // hasClaimedReward and rank are the only optional participant fields; the other four are
      // asserted non-null when the object is built.
      var hasClaimedReward: Boolean? = null
      var joinedAt: Date? = null
      var rank: Double? = null
      var stepDetails: List<GetLeaderboardParticipantProfileQuery.StepDetail>? = null
      var totalSteps: Double? = null
      var userId: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasClaimedReward = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // joinedAt is a DateTime custom scalar, so it is decoded by the adapter that the caller
          // registered for DateTime in customScalarAdapters, and that adapter must yield a
          // java.util.Date.
          1 -> joinedAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type)
              .fromJson(reader, customScalarAdapters)
          2 -> rank = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the StepDetail object reader to each element. An
          // empty array gives an empty list, which passes the !! check, but a missing stepDetails
          // key does not.
          3 -> stepDetails =
              StepDetail.obj().list().fromJson(reader, customScalarAdapters)
          4 -> totalSteps = DoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, a participant with rank set to null and totalSteps set to 1200 yields rank =
      // null and totalSteps = 1200.0, while omitting totalSteps throws here.
      return GetLeaderboardParticipantProfileQuery.Participant(
        hasClaimedReward = hasClaimedReward,
        joinedAt = joinedAt!!,
        rank = rank,
        stepDetails = stepDetails!!,
        totalSteps = totalSteps!!,
        userId = userId!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLeaderboardParticipantProfileQuery.Participant,
    ) {
      writer.name("hasClaimedReward")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasClaimedReward)

      writer.name("joinedAt")
      // Writing joinedAt uses the same registered DateTime adapter as reading, so the written form
      // of the date is whatever that adapter produces.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer,
          customScalarAdapters, value.joinedAt)

      writer.name("rank")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rank)

      writer.name("stepDetails")
      // Elements are written in list order, each as its own object through obj().
      StepDetail.obj().list().toJson(writer, customScalarAdapters,
          value.stepDetails)

      writer.name("totalSteps")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.totalSteps)

      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    }
  }

  object Profile : Adapter<GetLeaderboardParticipantProfileQuery.Profile> {
    val RESPONSE_NAMES: List<String> = listOf(
      "firstName",
      "address",
      "avatar"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLeaderboardParticipantProfileQuery.Profile {
      var firstName: String? = null
      var address: GetLeaderboardParticipantProfileQuery.Address? = null
      var avatar: GetLeaderboardParticipantProfileQuery.Avatar? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() wraps obj(), so a JSON null for address or avatar yields null instead of
          // trying to open an object.
          1 -> address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every profile field may be absent, so an empty profile object still produces a Profile
      // with all three fields null.
      return GetLeaderboardParticipantProfileQuery.Profile(
        firstName = firstName,
        address = address,
        avatar = avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLeaderboardParticipantProfileQuery.Profile,
    ) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("address")
      // A null address or avatar is written as JSON null through the same nullable() wrapper used
      // for reading.
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)

      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  object StepDetail : Adapter<GetLeaderboardParticipantProfileQuery.StepDetail> {
    val RESPONSE_NAMES: List<String> = listOf(
      "day",
      "steps"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLeaderboardParticipantProfileQuery.StepDetail {
      var day: String? = null
      var steps: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // day is read as a plain string with no date parsing, and steps as a Double; both are
          // required by the !! checks below.
          0 -> day = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> steps = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A step entry such as day "Mon" with steps 500 becomes StepDetail(day = "Mon", steps =
      // 500.0); an entry lacking either key throws.
      return GetLeaderboardParticipantProfileQuery.StepDetail(
        day = day!!,
        steps = steps!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLeaderboardParticipantProfileQuery.StepDetail,
    ) {
      writer.name("day")
      StringAdapter.toJson(writer, customScalarAdapters, value.day)

      writer.name("steps")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.steps)
    }
  }

  object User : Adapter<GetLeaderboardParticipantProfileQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf(
      "profile"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLeaderboardParticipantProfileQuery.User {
      var profile: GetLeaderboardParticipantProfileQuery.Profile? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // profile has no nullable() wrapper, so it is read as a JSON object and required by the
          // !! below.
          0 -> profile = Profile.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLeaderboardParticipantProfileQuery.User(
        profile = profile!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLeaderboardParticipantProfileQuery.User,
    ) {
      writer.name("profile")
      // The nested profile is written inside its own object through obj(), matching how fromJson
      // reads it.
      Profile.obj().toJson(writer, customScalarAdapters, value.profile)
    }
  }
}
