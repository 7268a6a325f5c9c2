/*
 * Describes, as Apollo compiled selections, the response shape of the getLeaderboards query: a
 * root field taking the filter variable and returning a list of leaderboards, each with
 * participants, daily steps and user profiles. The private lists are sub-selections nested
 * bottom-up through selections() into __root, which the library walks for field names, types and
 * arguments. The nested fields match those of the single-leaderboard query, except that profiles
 * here also request avatarId and there is no wrapping result object with claim or reward fields.
 */
package com.selnetor.core_apollo.leaderboard.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.DateTime
import com.selnetor.core_apollo.type.GraphQLBoolean
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.GraphQLID
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.LeaderboardWithUsers
import com.selnetor.core_apollo.type.LimitedProfile
import com.selnetor.core_apollo.type.LimitedUser
import com.selnetor.core_apollo.type.Media
import com.selnetor.core_apollo.type.Participant
import com.selnetor.core_apollo.type.StepDetail

/**
 * Child lists come before the parents that nest them, so each child is built first during
 * top-to-bottom object initialisation.
 */
object GetLeaderboardsQuerySelections {
  /**
   * Each daily entry has a non-null String day and Float steps.
   */
  private val stepDetails: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "day",
    type = GraphQLString.type.notNull()
  ).build(), 
  CompiledField.Builder(
    name = "steps",
    type = GraphQLFloat.type.notNull()
  ).build()
  )

  /**
   * rank and hasClaimedReward may be null for a participant. stepDetails is always a list with no
   * null elements, possibly empty.
   */
  private val participants: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "userId",
    type = GraphQLID.type.notNull()
  ).build(), 
  CompiledField.Builder(
    name = "joinedAt",
    type = DateTime.type.notNull()
  ).build(), 
  CompiledField.Builder(
    name = "totalSteps",
    type = GraphQLFloat.type.notNull()
  ).build(), 
  CompiledField.Builder(
    name = "rank",
    type = GraphQLFloat.type
  ).build(), 
  CompiledField.Builder(
    name = "hasClaimedReward",
    type = GraphQLBoolean.type
  ).build(), 
  CompiledField.Builder(
    name = "stepDetails",
    type = StepDetail.type.notNull().list().notNull()
  ).selections(selections = stepDetails)
  .build()
  )

  /**
   * Only the non-null url of the Media object is selected.
   */
  private val avatar: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "url",
    type = GraphQLString.type.notNull()
  ).build()
  )

  /**
   * avatarId is selected next to the avatar object; both are nullable, so a profile can carry an
   * id with avatar still null or neither.
   */
  private val profile: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "firstName",
    type = GraphQLString.type
  ).build(), 
  CompiledField.Builder(
    name = "avatarId",
    type = GraphQLID.type
  ).build(), 
  CompiledField.Builder(
    name = "avatar",
    type = Media.type
  ).selections(selections = avatar)
  .build()
  )

  /**
   * Every user entry has a non-null _id and profile; only fields inside profile may be missing.
   */
  private val participantUsers: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "_id",
    type = GraphQLID.type.notNull()
  ).build(), 
  CompiledField.Builder(
    name = "profile",
    type = LimitedProfile.type.notNull()
  ).selections(selections = profile)
  .build()
  )

  /**
   * Per-leaderboard fields; startDate and endDate come as String while joinedAt uses DateTime, and
   * the two counts are Float, so 7 days reads as 7.0. The participantUsers list itself may be
   * null, but participants may not.
   */
  private val getLeaderboards: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "_id",
    type = GraphQLID.type.notNull()
  ).build(), 
  CompiledField.Builder(
    name = "name",
    type = GraphQLString.type.notNull()
  ).build(), 
  CompiledField.Builder(
    name = "startDate",
    type = GraphQLString.type.notNull()
  ).build(), 
  CompiledField.Builder(
    name = "endDate",
    type = GraphQLString.type.notNull()
  ).build(), 
  CompiledField.Builder(
    name = "isActive",
    type = GraphQLBoolean.type.notNull()
  ).build(), 
  CompiledField.Builder(
    name = "owner",
    type = GraphQLID.type.notNull()
  ).build(), 
  CompiledField.Builder(
    name = "maxParticipants",
    type = GraphQLFloat.type.notNull()
  ).build(), 
  CompiledField.Builder(
    name = "lengthInDays",
    type = GraphQLFloat.type.notNull()
  ).build(), 
  CompiledField.Builder(
    name = "participants",
    type = Participant.type.notNull().list().notNull()
  ).selections(selections = participants)
  .build(), 
  CompiledField.Builder(
    name = "participantUsers",
    type = LimitedUser.type.notNull().list()
  ).selections(selections = participantUsers)
  .build()
  )

  /**
   * The result is [LeaderboardWithUsers!]!, so an empty result is an empty list, never null. The
   * filter argument is read from the operation variable of that name.
   */
  val __root: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "getLeaderboards",
    type = LeaderboardWithUsers.type.notNull().list().notNull()
  ).arguments(listOf(
      CompiledArgument.Builder(
        name = "filter",
        value = CompiledVariable("filter")
      ).build()))
  .selections(selections = getLeaderboards)
  .build()
  )
}
