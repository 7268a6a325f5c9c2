package com.selnetor.core_apollo.leaderboard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.adapter.GetLeaderboardsQuery_ResponseAdapter
import com.selnetor.core_apollo.leaderboard.adapter.GetLeaderboardsQuery_VariablesAdapter
import com.selnetor.core_apollo.leaderboard.selections.GetLeaderboardsQuerySelections
import com.selnetor.core_apollo.type.GetLeaderboardsInput
import java.util.Date

/**
 * Being a data class, two queries with equal filters are equal and share a hash code.
 */
data class GetLeaderboardsQuery(
  val filter: GetLeaderboardsInput,
) : Query<GetLeaderboardsQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes filter as the $filter variable, which the document declares non-null
   * (GetLeaderboardsInput!), matching the non-null property.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      GetLeaderboardsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  public override fun adapter(): Adapter<Data> =
      GetLeaderboardsQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at the schema's Query type, so the response is read through the
   * GetLeaderboardsQuerySelections tree.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Query.type
  )
      .selections(GetLeaderboardsQuerySelections.__root)
      .build()

  /**
   * The list itself is never null, but each entry may be. Inside it, participants holds nullable
   * entries and participantUsers may be null as a whole.
   */
  public data class Data(
    public val getLeaderboards: List<GetLeaderboard?>,
  ) : Query.Data

  /**
   * @param _id of a leaderboard
   * @param name of a leaderboard
   * @param startDate of a leaderboard
   * @param endDate of a leaderboard
   * @param isActive of a leaderboard
   * @param owner of a leaderboard
   * @param maxParticipants of a leaderboard
   * @param lengthInDays of a leaderboard
   * @param participants of a leaderboard
   * @param participantUsers of a leaderboard
   */
  public data class GetLeaderboard(
    public val _id: String,
    public val name: String,
    public val startDate: String,
    public val endDate: String,
    public val isActive: Boolean,
    public val owner: String,
    public val maxParticipants: Double,
    public val lengthInDays: Double,
    public val participants: List<Participant?>,
    public val participantUsers: List<ParticipantUser?>?,
  )

  /**
   * @param userId of user participated to a leaderboard
   * @param joinedAt of user participated to a leaderboard
   * @param totalSteps of user participated to a leaderboard
   * @param rank of user participated to a leaderboard
   * @param hasClaimedReward of a user participated to a leaderboard
   * @param stepDetails of a user participated to a leaderboard day by day
   */
  public data class Participant(
    public val userId: String,
    public val joinedAt: Date,
    public val totalSteps: Double,
    public val rank: Double?,
    public val hasClaimedReward: Boolean?,
    public val stepDetails: List<StepDetail?>,
  )

  /**
   * @param day of a day in leaderboard to show details information
   * @param steps of a day in leaderboard to show details information
   */
  public data class StepDetail(
    public val day: String,
    public val steps: Double,
  )

  /**
   * @param _id of user participated to a leaderboard
   * @param profile of user participated to a leaderboard
   */
  public data class ParticipantUser(
    public val _id: String,
    public val profile: Profile,
  )

  /**
   * @param firstName of user participated to a leaderboard
   * @param avatarId of user
   * @param avatar of user participated to a leaderboard
   */
  public data class Profile(
    public val firstName: String?,
    @Deprecated(message = "Use avatarUrl instead")
    public val avatarId: String?,
    @Deprecated(message = "Use avatarUrl instead")
    public val avatar: Avatar?,
  )

  /**
   * @param url of avatar
   */
  public data class Avatar(
    public val url: String,
  )

  public companion object {
    /**
     * Returned by id(); kept beside OPERATION_DOCUMENT, so both must change together.
     */
    public const val OPERATION_ID: String =
        "bb0f9ef1460042bc2fd09fc975e76472ec915bec2a8cee09f98c8e7e3ca651cc"

    /**
     * Matches the operation name written in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "getLeaderboards"

    /**
     * The fields selected here are the ones the classes above hold, with the same nullability;
     * changing one without the other leaves them out of step.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query getLeaderboards(\$filter: GetLeaderboardsInput!) { getLeaderboards(filter: \$filter) { _id name startDate endDate isActive owner maxParticipants lengthInDays participants { userId joinedAt totalSteps rank hasClaimedReward stepDetails { day steps } } participantUsers { _id profile { firstName avatarId avatar { url } } } } }"
  }
}
