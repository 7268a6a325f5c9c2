/*
 * Defines an Apollo GraphQL query that fetches one leaderboard participant's profile for a given
 * GetLeaderboardProfileInput. The Apollo runtime gets the operation text, name and id from this
 * class. It writes the input with the variables adapter and reads the response with the response
 * adapter. The nested data classes mirror the selection set: the user's profile with an optional
 * address and avatar, leaderboard and win counts, and participant details with per-day steps.
 */
package com.selnetor.core_apollo.leaderboard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.adapter.GetLeaderboardParticipantProfileQuery_ResponseAdapter
import com.selnetor.core_apollo.leaderboard.adapter.GetLeaderboardParticipantProfileQuery_VariablesAdapter
import com.selnetor.core_apollo.leaderboard.selections.GetLeaderboardParticipantProfileQuerySelections
import com.selnetor.core_apollo.type.GetLeaderboardProfileInput
import java.util.Date

data class GetLeaderboardParticipantProfileQuery(
  val input: GetLeaderboardProfileInput
) : Query<GetLeaderboardParticipantProfileQuery.Data> {
  data class Data(
    val getLeaderboardParticipantProfile: GetLeaderboardParticipantProfile
  ) : Query.Data

  /**
   * obj() wraps the generated Data adapter so it reads the response as a JSON object and builds
   * the nested classes below.
   */
  override fun adapter(): Adapter<Data> = GetLeaderboardParticipantProfileQuery_ResponseAdapter.Data.obj()

  /**
   * Ties the root "data" field to the schema's Query type and to the generated selection tree for
   * this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.selnetor.core_apollo.type.Query.type
      ).selections(GetLeaderboardParticipantProfileQuerySelections.__root).build()

  /**
   * Writes this query's input as the operation variables, and customScalarAdapters supply
   * conversions for any custom scalars.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetLeaderboardParticipantProfileQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  data class GetLeaderboardParticipantProfile(
    val user: User,
    val leaderboardCount: Double,
    val winCount: Double,
    val participant: Participant
  )

  data class User(
    val profile: Profile
  )

  /**
   * avatar is deprecated but still selected in the document, so it is still parsed.
   */
  data class Profile(
    val firstName: String?,
    val address: Address?,
    @Deprecated(message = "Use avatarUrl instead")
    val avatar: Avatar?
  )

  data class Address(
    val country: String?,
    val city: String?
  )

  data class Avatar(
    val url: String
  )

  /**
   * Additional data about the user belonging to a leaderboard
   */
  data class Participant(
    val hasClaimedReward: Boolean?,
    val joinedAt: Date,
    val rank: Double?,
    val stepDetails: List<StepDetail>,
    val totalSteps: Double,
    val userId: String
  )

  data class StepDetail(
    val day: String,
    val steps: Double
  )

  companion object {
    const val OPERATION_ID: String =
        "b1eaf4bcb3a42a267c339d11439c3b2aa1b33ae44135cb2248c092852daf3409"

    /**
     * ${'$'} emits a literal dollar sign so that $input stays a GraphQL variable and not a Kotlin
     * template, and the getter rebuilds the string on each access.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetLeaderboardParticipantProfile(${'$'}input: GetLeaderboardProfileInput!) { getLeaderboardParticipantProfile(input: ${'$'}input) { user { profile { firstName address { country city } avatar { url } } } leaderboardCount winCount participant { hasClaimedReward joinedAt rank stepDetails { day steps } totalSteps userId } } }"

    const val OPERATION_NAME: String = "GetLeaderboardParticipantProfile"
  }
}
