/*
 * Describes, as Apollo compiled selections, the response shape of the getLeaderboard query: one
 * root field taking the id variable and returning a result with a claim flag, a reward amount and
 * one leaderboard with its participants, their daily steps and the matching user profiles. Each
 * private list is the sub-selection of one object field and is nested into its parent through
 * selections(), so the tree reads bottom-up from stepDetails to __root. The library walks __root
 * when it needs field-level metadata such as names, types and arguments, for example for its
 * normalized cache.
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
import com.selnetor.core_apollo.type.LeaderboardResult
import com.selnetor.core_apollo.type.LeaderboardWithUsers
import com.selnetor.core_apollo.type.LimitedProfile
import com.selnetor.core_apollo.type.LimitedUser
import com.selnetor.core_apollo.type.Media
import com.selnetor.core_apollo.type.Participant
import com.selnetor.core_apollo.type.StepDetail

/**
 * Each child list is declared above the parent that passes it to selections(), so object
 * initialisation, which runs top to bottom, has the child ready before the parent is built.
 */
object GetLeaderboardQuerySelections {
  /**
   * A step entry's day is a String and steps a Float, both non-null, so every returned entry
   * carries both values.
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
   * rank and hasClaimedReward are the only nullable scalars here, so a participant may come back
   * unranked or without claim state. stepDetails is [StepDetail!]!, a list that is always present
   * and has no null elements but may be empty.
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
   * Only the non-null url is read from the Media object.
   */
  private val avatar: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "url",
    type = GraphQLString.type.notNull()
  ).build()
  )

  /**
   * Both firstName and the avatar object are nullable, so a user without a picture yields avatar
   * as null rather than an avatar with an empty url.
   */
  private val profile: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "firstName",
    type = GraphQLString.type
  ).build(), 
  CompiledField.Builder(
    name = "avatar",
    type = Media.type
  ).selections(selections = avatar)
  .build()
  )

  /**
   * profile is non-null for each listed user; only its inner fields may be absent.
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
   * startDate and endDate are typed as String, not the DateTime scalar used for joinedAt, so they
   * arrive as raw text. maxParticipants and lengthInDays are GraphQL Float, so a count of 30
   * arrives as 30.0. participantUsers is [LimitedUser!] with a nullable outer list, whereas
   * participants is [Participant!]!.
   */
  private val leaderboard: List<CompiledSelection> = listOf(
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
   * The claim flag and reward amount sit on the wrapping result, beside the leaderboard rather
   * than inside it.
   */
  private val getLeaderboard: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "canClaimLeaderboard",
    type = GraphQLBoolean.type.notNull()
  ).build(), 
  CompiledField.Builder(
    name = "leaderboardReward",
    type = GraphQLFloat.type.notNull()
  ).build(), 
  CompiledField.Builder(
    name = "leaderboard",
    type = LeaderboardWithUsers.type.notNull()
  ).selections(selections = leaderboard)
  .build()
  )

  /**
   * CompiledVariable("id") points at the operation variable named id, so the value is taken from
   * the operation's variables when it runs rather than fixed here.
   */
  val __root: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "getLeaderboard",
    type = LeaderboardResult.type.notNull()
  ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()))
  .selections(selections = getLeaderboard)
  .build()
  )
}
