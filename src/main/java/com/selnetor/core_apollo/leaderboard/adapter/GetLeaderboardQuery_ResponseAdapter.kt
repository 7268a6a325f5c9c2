/*
 * Converts the leaderboard query's JSON response to and from the GetLeaderboardQuery model
 * classes, with one adapter object for each level of nesting. Parsing starts at Data, which hands
 * "getLeaderboard" to GetLeaderboard, which hands "leaderboard" to Leaderboard, and so on down
 * through Participant, StepDetail, ParticipantUser, Profile and Avatar. Each fromJson collects
 * keys into local nullable variables while selectName matches them against its RESPONSE_NAMES,
 * then builds the model, using !! on the fields the model requires. Each toJson writes the same
 * keys back through the same child adapters. The joinedAt timestamp depends on an adapter for the
 * DateTime scalar being supplied through CustomScalarAdapters.
 */
package com.selnetor.core_apollo.leaderboard.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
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
import com.selnetor.core_apollo.leaderboard.GetLeaderboardQuery
import com.selnetor.core_apollo.type.DateTime
import java.util.Date

/**
 * Silences warnings that this adapter pattern raises, such as the underscore-prefixed _id locals
 * and the unused parameters of the anonymous adapters.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "FunctionName", "LocalVariableName")
object GetLeaderboardQuery_ResponseAdapter {
  object Data : Adapter<GetLeaderboardQuery.Data> {
    /**
     * selectName returns the position of the matched key in this list, so the order here must line
     * up with the numbered branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("getLeaderboard")

    /**
     * Expects the reader to be inside the response object already; any selectName result other
     * than a listed index ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLeaderboardQuery.Data {
      var getLeaderboard: GetLeaderboardQuery.GetLeaderboard? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so that it opens and closes the nested JSON object around
          // GetLeaderboard.fromJson, which itself only reads the fields.
          0 -> getLeaderboard = GetLeaderboard.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without "getLeaderboard" fails here with a NullPointerException. If a key
      // arrives twice, the later value overwrites the earlier one.
      return GetLeaderboardQuery.Data(
        getLeaderboard = getLeaderboard!!
      )
    }

    /**
     * Writes only a name and a value; the enclosing object must already have been opened by the
     * caller or by an obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLeaderboardQuery.Data) {
      writer.name("getLeaderboard")
      GetLeaderboard.obj().toJson(writer, customScalarAdapters, value.getLeaderboard)
    }
  }

  object GetLeaderboard : Adapter<GetLeaderboardQuery.GetLeaderboard> {
    /**
     * Index 0 is canClaimLeaderboard, 1 is leaderboardReward and 2 is leaderboard, matching the
     * branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("canClaimLeaderboard", "leaderboardReward", "leaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLeaderboardQuery.GetLeaderboard {
      var canClaimLeaderboard: Boolean? = null
      var leaderboardReward: Double? = null
      var leaderboard: GetLeaderboardQuery.Leaderboard? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> canClaimLeaderboard = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Numbers are read as Double, so a JSON reward of 50 becomes 50.0.
          1 -> leaderboardReward = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> leaderboard = Leaderboard.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, so a response missing any one of them throws at its !!.
      return GetLeaderboardQuery.GetLeaderboard(
        canClaimLeaderboard = canClaimLeaderboard!!,
        leaderboardReward = leaderboardReward!!,
        leaderboard = leaderboard!!
      )
    }

    /**
     * Emits the fields in RESPONSE_NAMES order, with the nested leaderboard wrapped in its own
     * object by obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLeaderboardQuery.GetLeaderboard) {
      writer.name("canClaimLeaderboard")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canClaimLeaderboard)
      writer.name("leaderboardReward")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.leaderboardReward)
      writer.name("leaderboard")
      Leaderboard.obj().toJson(writer, customScalarAdapters, value.leaderboard)
    }
  }

  object Leaderboard : Adapter<GetLeaderboardQuery.Leaderboard> {
    /**
     * Ten keys map to indexes 0 through 9, and participantUsers at index 9 is the only one the
     * model allows to be null.
     */
    val RESPONSE_NAMES: List<String> = listOf("_id", "name", "startDate", "endDate", "isActive", "owner", "maxParticipants", "lengthInDays", "participants", "participantUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLeaderboardQuery.Leaderboard {
      var _id: String? = null
      var name: String? = null
      var startDate: String? = null
      var endDate: String? = null
      var isActive: Boolean? = null
      var owner: String? = null
      var maxParticipants: Double? = null
      var lengthInDays: Double? = null
      var participants: List<GetLeaderboardQuery.Participant>? = null
      var participantUsers: List<GetLeaderboardQuery.ParticipantUser>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // startDate and endDate are kept as raw strings, unlike Participant.joinedAt, which is
          // converted to a Date through the DateTime scalar adapter.
          2 -> startDate = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endDate = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> owner = StringAdapter.fromJson(reader, customScalarAdapters)
          // maxParticipants and lengthInDays are read as Doubles, so a JSON value of 7 arrives as
          // 7.0.
          6 -> maxParticipants = DoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> lengthInDays = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the obj()-wrapped Participant adapter to each
          // element, so every element must be a full object.
          8 -> participants = Participant.obj().list().fromJson(reader, customScalarAdapters)
          // nullable() sits outside list(), so the whole array may be JSON null, but any element
          // that is present must be a ParticipantUser object.
          9 -> participantUsers = ParticipantUser.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // participantUsers is passed without !!, so a missing key or a null leaves it null, while
      // every other missing field throws.
      return GetLeaderboardQuery.Leaderboard(
        _id = _id!!,
        name = name!!,
        startDate = startDate!!,
        endDate = endDate!!,
        isActive = isActive!!,
        owner = owner!!,
        maxParticipants = maxParticipants!!,
        lengthInDays = lengthInDays!!,
        participants = participants!!,
        participantUsers = participantUsers
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLeaderboardQuery.Leaderboard) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("startDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("owner")
      StringAdapter.toJson(writer, customScalarAdapters, value.owner)
      writer.name("maxParticipants")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.maxParticipants)
      writer.name("lengthInDays")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lengthInDays)
      writer.name("participants")
      Participant.obj().list().toJson(writer, customScalarAdapters, value.participants)
      writer.name("participantUsers")
      // A null participantUsers is written as an explicit JSON null rather than being left out.
      ParticipantUser.obj().list().nullable().toJson(writer, customScalarAdapters, value.participantUsers)
    }
  }

  object Participant : Adapter<GetLeaderboardQuery.Participant> {
    /**
     * Index 1, joinedAt, is the only custom scalar in this document, and indexes 3 and 4 are the
     * only optional fields of a participant.
     */
    val RESPONSE_NAMES: List<String> = listOf("userId", "joinedAt", "totalSteps", "rank", "hasClaimedReward", "stepDetails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLeaderboardQuery.Participant {
      var userId: String? = null
      var joinedAt: Date? = null
      var totalSteps: Double? = null
      var rank: Double? = null
      var hasClaimedReward: Boolean? = null
      var stepDetails: List<GetLeaderboardQuery.StepDetail>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Looks up whatever adapter was registered for the DateTime scalar type and uses it to
          // turn the JSON value into a java.util.Date.
          1 -> joinedAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          2 -> totalSteps = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // rank and hasClaimedReward are read with nullable adapters, so a JSON null, or an
          // absent key, leaves them null in the model.
          3 -> rank = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> hasClaimedReward = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> stepDetails = StepDetail.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // userId, joinedAt, totalSteps and stepDetails are required; rank and hasClaimedReward pass
      // through as they are.
      return GetLeaderboardQuery.Participant(
        userId = userId!!,
        joinedAt = joinedAt!!,
        totalSteps = totalSteps!!,
        rank = rank,
        hasClaimedReward = hasClaimedReward,
        stepDetails = stepDetails!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLeaderboardQuery.Participant) {
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("joinedAt")
      // Uses the same registered DateTime adapter as fromJson, so the written form of joinedAt is
      // whatever that adapter produces.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.joinedAt)
      writer.name("totalSteps")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.totalSteps)
      writer.name("rank")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("hasClaimedReward")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasClaimedReward)
      writer.name("stepDetails")
      // An empty stepDetails list is written as an empty array, and reading it back gives an empty
      // list rather than a failure.
      StepDetail.obj().list().toJson(writer, customScalarAdapters, value.stepDetails)
    }
  }

  object StepDetail : Adapter<GetLeaderboardQuery.StepDetail> {
    /**
     * Each step entry pairs a day string with a step count.
     */
    val RESPONSE_NAMES: List<String> = listOf("day", "steps")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLeaderboardQuery.StepDetail {
      var day: String? = null
      var steps: Double? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> day = StringAdapter.fromJson(reader, customScalarAdapters)
          // Steps are read as a Double, so 1200 in JSON arrives as 1200.0.
          1 -> steps = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLeaderboardQuery.StepDetail(
        day = day!!,
        steps = steps!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLeaderboardQuery.StepDetail) {
      writer.name("day")
      StringAdapter.toJson(writer, customScalarAdapters, value.day)
      writer.name("steps")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.steps)
    }
  }

  object ParticipantUser : Adapter<GetLeaderboardQuery.ParticipantUser> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "profile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLeaderboardQuery.ParticipantUser {
      var _id: String? = null
      var profile: GetLeaderboardQuery.Profile? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // profile is required here, even though every field inside Profile is optional.
          1 -> profile = Profile.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLeaderboardQuery.ParticipantUser(
        _id = _id!!,
        profile = profile!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLeaderboardQuery.ParticipantUser) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("profile")
      Profile.obj().toJson(writer, customScalarAdapters, value.profile)
    }
  }

  object Profile : Adapter<GetLeaderboardQuery.Profile> {
    val RESPONSE_NAMES: List<String> = listOf("firstName", "avatar")

    /**
     * Unlike the other adapters, nothing here is required: an empty JSON object produces
     * Profile(firstName = null, avatar = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLeaderboardQuery.Profile {
      var firstName: String? = null
      var avatar: GetLeaderboardQuery.Avatar? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // avatar may be null, but once it is present its url is required by Avatar.fromJson.
          1 -> avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLeaderboardQuery.Profile(
        firstName = firstName,
        avatar = avatar
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLeaderboardQuery.Profile) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  object Avatar : Adapter<GetLeaderboardQuery.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLeaderboardQuery.Avatar {
      var url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A present avatar object without "url" throws here, which also fails the ParticipantUser
      // and Leaderboard that contain it.
      return GetLeaderboardQuery.Avatar(
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLeaderboardQuery.Avatar) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
