/*
 * Converts the JSON response of the leaderboards query to and from the GetLeaderboardsQuery model
 * classes, using one nested adapter object per level. Data reads the getLeaderboards array through
 * GetLeaderboard. GetLeaderboard passes each participants entry to Participant, whose stepDetails
 * go to StepDetail, and each participantUsers entry to ParticipantUser, which goes on to Profile
 * and then Avatar. Each fromJson fills local nullable variables while it walks the keys, then
 * builds the model and throws if a required field never arrived; each toJson writes the same
 * fields back in a fixed order. The adapters keep no state, and the only input passed down is the
 * CustomScalarAdapters, which must hold the DateTime adapter used for joinedAt.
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
import com.selnetor.core_apollo.leaderboard.GetLeaderboardsQuery
import com.selnetor.core_apollo.type.DateTime
import java.util.Date

object GetLeaderboardsQuery_ResponseAdapter {
  object Data : Adapter<GetLeaderboardsQuery.Data> {
    /**
     * A key's position in this list is the number selectName returns for it, so the branch numbers
     * in fromJson must stay in step with this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("getLeaderboards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLeaderboardsQuery.Data {
      var _getLeaderboards: List<GetLeaderboardsQuery.GetLeaderboard>? = null

      // Reads keys until selectName gives a result outside the when branches; keys may come in any
      // order, and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps GetLeaderboard so the object braces of each array item are read around its
          // fromJson, and list() applies that to every entry in the array.
          0 -> _getLeaderboards =
              GetLeaderboard.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without a getLeaderboards key leaves the local null, so the !! throws a
      // NullPointerException instead of returning Data.
      return GetLeaderboardsQuery.Data(
          getLeaderboards = _getLeaderboards!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLeaderboardsQuery.Data
    ) {
      // Writes only the key and its value; the object that encloses them is opened and closed by
      // the caller.
      writer.name("getLeaderboards")
      GetLeaderboard.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.getLeaderboards)
    }
  }

  object GetLeaderboard : Adapter<GetLeaderboardsQuery.GetLeaderboard> {
    /**
     * Ten keys map to the indexes 0 to 9; for example "isActive" is index 4 and is read by the
     * BooleanAdapter branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("_id", "name", "startDate", "endDate",
        "isActive", "owner", "maxParticipants", "lengthInDays", "participants", "participantUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLeaderboardsQuery.GetLeaderboard {
      var __id: String? = null
      var name: String? = null
      var startDate: String? = null
      var endDate: String? = null
      var isActive: Boolean? = null
      var owner: String? = null
      var maxParticipants: Double? = null
      var lengthInDays: Double? = null
      var participants: List<GetLeaderboardsQuery.Participant>? = null
      var participantUsers: List<GetLeaderboardsQuery.ParticipantUser>? = null

      // Given {"name":"Week","_id":"a1",...}, selectName returns 1 and then 0, so name is filled
      // before __id and the key order in the JSON does not matter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> startDate = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endDate = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> owner = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> maxParticipants = DoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> lengthInDays = DoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> participants =
              Participant.obj().list().fromJson(reader, customScalarAdapters)
          // participantUsers is the only optional field at this level: nullable() accepts a JSON
          // null, and a missing key also leaves it null.
          9 -> participantUsers =
              ParticipantUser.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Nine fields use !!, so a leaderboard missing any of them throws; only participantUsers may
      // be null in the built model.
      return GetLeaderboardsQuery.GetLeaderboard(
          _id = __id!!,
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

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLeaderboardsQuery.GetLeaderboard
    ) {
      // Keys are written in the same order as RESPONSE_NAMES.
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
      Participant.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.participants)

      writer.name("participantUsers")
      // The outer nullable() writes a null participantUsers as a JSON null.
      ParticipantUser.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.participantUsers)
    }
  }

  object Participant : Adapter<GetLeaderboardsQuery.Participant> {
    /**
     * Index 1, joinedAt, is the only key in this file that is decoded through a custom scalar
     * rather than a built-in adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("userId", "joinedAt", "totalSteps", "rank",
        "hasClaimedReward", "stepDetails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLeaderboardsQuery.Participant {
      var userId: String? = null
      var joinedAt: Date? = null
      var totalSteps: Double? = null
      var rank: Double? = null
      var hasClaimedReward: Boolean? = null
      var stepDetails: List<GetLeaderboardsQuery.StepDetail>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Looks up the Date adapter registered for the DateTime scalar in the
          // CustomScalarAdapters passed in; that adapter, not this code, decides the JSON format
          // of the value.
          1 -> joinedAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          2 -> totalSteps = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // rank and hasClaimedReward use the nullable built-in adapters, so they accept JSON
          // null, while totalSteps is read by DoubleAdapter and must be a number.
          3 -> rank = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> hasClaimedReward =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> stepDetails =
              StepDetail.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // userId, joinedAt, totalSteps and stepDetails are required; rank and hasClaimedReward are
      // passed on as read and are null when absent.
      return GetLeaderboardsQuery.Participant(
          userId = userId!!,
          joinedAt = joinedAt!!,
          totalSteps = totalSteps!!,
          rank = rank,
          hasClaimedReward = hasClaimedReward,
          stepDetails = stepDetails!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLeaderboardsQuery.Participant
    ) {
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)

      writer.name("joinedAt")
      // Writes joinedAt through the same registered DateTime adapter that fromJson uses to read
      // it.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer,
          customScalarAdapters, value.joinedAt)

      writer.name("totalSteps")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.totalSteps)

      writer.name("rank")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rank)

      writer.name("hasClaimedReward")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasClaimedReward)

      writer.name("stepDetails")
      StepDetail.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.stepDetails)
    }
  }

  object StepDetail : Adapter<GetLeaderboardsQuery.StepDetail> {
    val RESPONSE_NAMES: List<String> = listOf("day", "steps")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLeaderboardsQuery.StepDetail {
      var day: String? = null
      var steps: Double? = null

      // For {"day":"Mon","steps":1200}, selectName returns 0 and then 1, the loop ends, and the
      // result is StepDetail(day = "Mon", steps = 1200.0), because a JSON integer is read as a
      // Double.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> day = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> steps = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetLeaderboardsQuery.StepDetail(
          day = day!!,
          steps = steps!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLeaderboardsQuery.StepDetail
    ) {
      writer.name("day")
      StringAdapter.toJson(writer, customScalarAdapters, value.day)

      writer.name("steps")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.steps)
    }
  }

  object ParticipantUser : Adapter<GetLeaderboardsQuery.ParticipantUser> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "profile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLeaderboardsQuery.ParticipantUser {
      var __id: String? = null
      var profile: GetLeaderboardsQuery.Profile? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Profile is read without nullable(), and the !! below makes it required for every
          // participant user.
          1 -> profile = Profile.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetLeaderboardsQuery.ParticipantUser(
          _id = __id!!,
          profile = profile!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLeaderboardsQuery.ParticipantUser
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("profile")
      Profile.obj().toJson(writer, customScalarAdapters, value.profile)
    }
  }

  object Profile : Adapter<GetLeaderboardsQuery.Profile> {
    val RESPONSE_NAMES: List<String> = listOf("firstName", "avatarId", "avatar")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLeaderboardsQuery.Profile {
      var firstName: String? = null
      var avatarId: String? = null
      var avatar: GetLeaderboardsQuery.Avatar? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Every field of Profile is optional: firstName and avatarId accept JSON null, and
          // avatar becomes null when its value is null.
          0 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> avatarId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> avatar = Avatar.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // There is no !! here, so a profile object with none of the three keys still yields
      // Profile(null, null, null).
      return GetLeaderboardsQuery.Profile(
          firstName = firstName,
          avatarId = avatarId,
          avatar = avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLeaderboardsQuery.Profile
    ) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("avatarId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarId)

      writer.name("avatar")
      // nullable() writes a JSON null when avatar is null and does not call Avatar.toJson.
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  object Avatar : Adapter<GetLeaderboardsQuery.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLeaderboardsQuery.Avatar {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An avatar object that is present but has no url key throws here, even though avatar itself
      // is optional in Profile.
      return GetLeaderboardsQuery.Avatar(
          url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetLeaderboardsQuery.Avatar
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
