/*
 * Defines the createLeaderboard mutation, which sends one CreateLeaderboardInput and reads back
 * the new leaderboard's _id, maxParticipants, lengthInDays and endDate. The request is built from
 * document() and serializeVariables(), and adapter() parses the reply into Data. Data follows the
 * selections that rootField() nests under a data field of the schema's Mutation type. id() and
 * name() return the companion's constants.
 */
package com.selnetor.core_apollo.leaderboard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.leaderboard.adapter.CreateLeaderboardMutation_ResponseAdapter
import com.selnetor.core_apollo.leaderboard.adapter.CreateLeaderboardMutation_VariablesAdapter
import com.selnetor.core_apollo.leaderboard.selections.CreateLeaderboardMutationSelections
import com.selnetor.core_apollo.type.CreateLeaderboardInput

data class CreateLeaderboardMutation(
  val leaderboard: CreateLeaderboardInput
) : Mutation<CreateLeaderboardMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateLeaderboardMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateLeaderboardMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.selnetor.core_apollo.type.Mutation.type
    )
      .selections(CreateLeaderboardMutationSelections.__root)
      .build()
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class Data(
    val createLeaderboard: CreateLeaderboard
  ) : Mutation.Data

  /**
   * maxParticipants and lengthInDays are Doubles and endDate is a plain String, so a count of 10
   * arrives as 10.0 and any date parsing is left to callers.
   */
  data class CreateLeaderboard(
    val _id: String,
    val maxParticipants: Double,
    val lengthInDays: Double,
    val endDate: String
  )

  companion object {
    const val OPERATION_ID: String = "0a42e820a60dcddfcaaa1f51135d7537c2872ec9924205b088487ec3ee9f147d"

    /**
     * The variable is named leaderboard while the field argument is spelled leaderBoard. The
     * document binds one to the other, so renaming either side means editing this string.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation createLeaderboard(${'$'}leaderboard: CreateLeaderboardInput!) { createLeaderboard(leaderBoard: ${'$'}leaderboard) { _id maxParticipants lengthInDays endDate } }"

    const val OPERATION_NAME: String = "createLeaderboard"
  }
}
