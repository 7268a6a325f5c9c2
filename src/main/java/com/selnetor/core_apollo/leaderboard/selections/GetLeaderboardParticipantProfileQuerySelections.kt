/*
 * Describes the nested selection tree of the getLeaderboardParticipantProfile query. The root
 * field takes an input variable and returns the user's profile, two counters and the participant
 * entry. The leaf lists are declared first, and each parent list sits below the lists it
 * references, because object properties initialize top to bottom. __root comes last and ties them
 * together.
 */
package com.selnetor.core_apollo.leaderboard.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selnetor.core_apollo.type.Address
import com.selnetor.core_apollo.type.DateTime
import com.selnetor.core_apollo.type.GraphQLBoolean
import com.selnetor.core_apollo.type.GraphQLFloat
import com.selnetor.core_apollo.type.GraphQLID
import com.selnetor.core_apollo.type.GraphQLString
import com.selnetor.core_apollo.type.LeaderboardParticipantProfile
import com.selnetor.core_apollo.type.Media
import com.selnetor.core_apollo.type.Participant
import com.selnetor.core_apollo.type.Profile
import com.selnetor.core_apollo.type.StepDetail
import com.selnetor.core_apollo.type.User

public object GetLeaderboardParticipantProfileQuerySelections {
  /**
   * Both address fields are nullable, and so is the address itself where __profile selects it.
   */
  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).build()
  )

  /**
   * url is non-null, but only once an avatar is present, since the avatar field in __profile is a
   * nullable Media.
   */
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __profile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = Address.type
    )
    .selections(__address)
    .build(),
    CompiledField.Builder(
      name = "avatar",
      type = Media.type
    )
    .selections(__avatar)
    .build()
  )

  /**
   * The profile is declared non-null, while each of its own fields may be null.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "profile",
      type = Profile.type.notNull()
    )
    .selections(__profile)
    .build()
  )

  /**
   * Selected for each stepDetails item, pairing a non-null day string with a non-null step count.
   */
  private val __stepDetails: List<CompiledSelection> = listOf(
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
   * hasClaimedReward and rank may be null; joinedAt uses the DateTime custom scalar, and
   * stepDetails is a non-null list of non-null items.
   */
  private val __participant: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasClaimedReward",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "joinedAt",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rank",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "stepDetails",
      type = StepDetail.type.notNull().list().notNull()
    )
    .selections(__stepDetails)
    .build(),
    CompiledField.Builder(
      name = "totalSteps",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "userId",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Groups the four fields of the result; user and participant are non-null objects that carry
   * their own sub-selections.
   */
  private val __getLeaderboardParticipantProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type.notNull()
    )
    .selections(__user)
    .build(),
    CompiledField.Builder(
      name = "leaderboardCount",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "winCount",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "participant",
      type = Participant.type.notNull()
    )
    .selections(__participant)
    .build()
  )

  /**
   * The single argument input reads the operation variable input, and the other lists reach the
   * request only through this root.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getLeaderboardParticipantProfile",
      type = LeaderboardParticipantProfile.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()))
    .selections(__getLeaderboardParticipantProfile)
    .build()
  )
}
