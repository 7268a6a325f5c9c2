/*
 * Defines the claimLeaderboardReward mutation as an Apollo operation that takes one ID and returns
 * the claimed points. Apollo builds the request from document() and serializeVariables(), then
 * parses the reply with adapter() into Data. That reply shape matches the selections that
 * rootField() nests under a data field typed as the schema's Mutation root. id() and name() return
 * the companion's constants.
 */
package com.selnetor.core_apollo.leaderboard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.adapter.ClaimLeaderboardRewardMutation_ResponseAdapter
import com.selnetor.core_apollo.leaderboard.adapter.ClaimLeaderboardRewardMutation_VariablesAdapter
import com.selnetor.core_apollo.leaderboard.selections.ClaimLeaderboardRewardMutationSelections

data class ClaimLeaderboardRewardMutation(
  val id: String
) : Mutation<ClaimLeaderboardRewardMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ClaimLeaderboardRewardMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads a JSON object, whose non-null
   * claimLeaderboardReward field becomes a ClaimLeaderboardReward.
   */
  override fun adapter(): Adapter<Data> = ClaimLeaderboardRewardMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.selnetor.core_apollo.type.Mutation.type
    )
      .selections(ClaimLeaderboardRewardMutationSelections.__root)
      .build()
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class Data(
    val claimLeaderboardReward: ClaimLeaderboardReward
  ) : Mutation.Data

  data class ClaimLeaderboardReward(
    val points: Double
  )

  companion object {
    const val OPERATION_ID: String = "3db9a0fb39d95b26a367f5805d1e223e2195394e7e5246df6453a6a4ae681c1a"

    /**
     * ${'$'} puts a literal dollar sign in the text, so $id stays a GraphQL variable instead of
     * Kotlin string interpolation. The getter builds the string again on each read.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation claimLeaderboardReward(${'$'}id: ID!) { claimLeaderboardReward(id: ${'$'}id) { points } }"

    const val OPERATION_NAME: String = "claimLeaderboardReward"
  }
}
