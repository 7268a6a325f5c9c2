/*
 * Describes one GraphQL mutation that sends a TimezoneInput as its input variable and expects an
 * updateStreak object back. The Apollo runtime reads the operation id, document text and name from
 * the companion constants. It writes the variables through the generated variables adapter and
 * parses the reply with the response adapter's Data adapter. The nested data classes mirror the
 * selection set field for field, so a field added to the document also needs matching changes in
 * the selections and in the response adapter.
 */
package com.selnetor.core_apollo.rewards

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.adapter.UpdateSteakAndroidMutation_ResponseAdapter
import com.selnetor.core_apollo.rewards.adapter.UpdateSteakAndroidMutation_VariablesAdapter
import com.selnetor.core_apollo.rewards.selections.UpdateSteakAndroidMutationSelections
import com.selnetor.core_apollo.type.TimezoneInput

data class UpdateSteakAndroidMutation(
  val input: TimezoneInput
) : Mutation<UpdateSteakAndroidMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateSteakAndroidMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-reading adapter so that the surrounding JSON object braces are consumed
   * or written around the fields it handles.
   */
  override fun adapter(): Adapter<Data> = UpdateSteakAndroidMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named data of the schema's Mutation type and attaches the generated
   * selections, so the runtime knows which fields this result holds.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Mutation.type
  )
    .selections(UpdateSteakAndroidMutationSelections.__root)
    .build()

  data class Data(
    val updateStreak: UpdateStreak
  ) : Mutation.Data

  /**
   * currentDay, lostDays and claimableStreaks are nullable, so a reply may carry null for them,
   * while the three Boolean fields must always be present.
   */
  data class UpdateStreak(
    val canClaimWeek: Boolean,
    val continues: Boolean,
    val currentDay: Int?,
    val exists: Boolean,
    val lostDays: Int?,
    val claimableStreaks: ClaimableStreaks?
  )

  data class ClaimableStreaks(
    val weekStreak: Int
  )

  companion object {
    const val OPERATION_ID: String = "9b268aba4f3a2670f74efd5c85b0ecc9ec54c17c51e4270d42cec04cdb879803"

    /**
     * The ${'$'} escapes put a literal dollar sign into the text, so $input reaches the server as
     * a GraphQL variable instead of being read as Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateSteakAndroid(${'$'}input: TimezoneInput!) { updateStreak(input: ${'$'}input) { canClaimWeek continues currentDay exists lostDays claimableStreaks { weekStreak } } }"

    const val OPERATION_NAME: String = "UpdateSteakAndroid"
  }
}
