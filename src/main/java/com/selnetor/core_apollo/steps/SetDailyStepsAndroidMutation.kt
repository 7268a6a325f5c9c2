/*
 * Describes one GraphQL mutation that sends a day's step total (end date, timezone and tracked
 * amount) and asks back only the __typename of the result. The variables adapter writes this
 * instance's properties as the request variables. The response adapter parses the reply into Data.
 * rootField ties the root "data" field to the selections object so the response can be matched to
 * the selected fields.
 */
package com.selnetor.core_apollo.steps

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.steps.adapter.SetDailyStepsAndroidMutation_ResponseAdapter
import com.selnetor.core_apollo.steps.adapter.SetDailyStepsAndroidMutation_VariablesAdapter
import com.selnetor.core_apollo.steps.selections.SetDailyStepsAndroidMutationSelections
import java.util.Date

data class SetDailyStepsAndroidMutation(
  val endDate: Date,
  val timezone: String,
  val trackedAmount: Double
) : Mutation<SetDailyStepsAndroidMutation.Data> {
  /**
   * Returns the fixed OPERATION_ID from the companion, so every instance reports the same id
   * whatever its variable values.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetDailyStepsAndroidMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-by-field Data adapter so that the surrounding JSON object braces are
   * read and written as well.
   */
  override fun adapter(): Adapter<Data> = SetDailyStepsAndroidMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.selnetor.core_apollo.type.Mutation.Companion.type
  )
  .selections(selections = SetDailyStepsAndroidMutationSelections.__root)
  .build()

  /**
   * setDailySteps is nullable, so a JSON null for that field parses without error.
   */
  data class Data(
    val setDailySteps: SetDailySteps?
  ) : Mutation.Data

  data class SetDailySteps(
    val __typename: String
  )

  companion object {
    const val OPERATION_ID: String =
        "23cb6b74ebc8034f76711d8025413553319900b33a6009bd8103e87d592242e9"

    /**
     * ${'$'} puts a literal dollar sign into the text, because a bare $ would start Kotlin string
     * interpolation. The variable names here match the properties endDate, timezone and
     * trackedAmount that the variables adapter writes.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation SetDailyStepsAndroid(${'$'}endDate: DateTime!, ${'$'}timezone: String!, ${'$'}trackedAmount: Float!) { setDailySteps(endDate: ${'$'}endDate, timezone: ${'$'}timezone, trackedAmount: ${'$'}trackedAmount) { __typename } }"

    const val OPERATION_NAME: String = "SetDailyStepsAndroid"
  }
}
