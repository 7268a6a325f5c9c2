/*
 * Defines the query that fetches step history by days. The data class holds the input variable,
 * and the Query overrides give Apollo the operation text, name and id, the variable writer, the
 * response adapter and the root field tree. A response parses into Data, which is a list of
 * per-day entries.
 */
package com.selnetor.core_apollo.steps

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.steps.adapter.GetStepHistoryByDaysAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.steps.adapter.GetStepHistoryByDaysAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.steps.selections.GetStepHistoryByDaysAndroidQuerySelections
import com.selnetor.core_apollo.type.GetStepHistoryInput
import java.util.Date

public data class GetStepHistoryByDaysAndroidQuery(
  public val input: GetStepHistoryInput
) : Query<GetStepHistoryByDaysAndroidQuery.Data> {
  /**
   * Returns the full text in OPERATION_DOCUMENT, which must stay consistent with the selections in
   * __root and with the response adapter.
   */
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes this instance's input and passes
   * customScalarAdapters along unchanged.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = GetStepHistoryByDaysAndroidQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data adapter so that it reads and writes a JSON object.
   */
  public override fun adapter(): Adapter<Data> = GetStepHistoryByDaysAndroidQuery_ResponseAdapter.Data.obj()

  /**
   * The root is a field named data of the schema's Query type, with the operation's selections
   * nested under it.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Query.type
  )
  .selections(GetStepHistoryByDaysAndroidQuerySelections.__root)
  .build()

  /**
   * trackedAmount and distance are nullable, so a day entry may lack them, while _id and both
   * dates are required.
   */
  public data class GetStepHistoryByDay(
    public val _id: String,
    public val trackedAmount: Double?,
    public val distance: Double?,
    public val startDate: Date,
    public val endDate: Date
  )

  public data class Data(
    public val getStepHistoryByDays: List<GetStepHistoryByDay>
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "11bfe9f168b7b6adbe1988d381dc65006dfa6cc196795d4bceb96ca316244bb0"

    public const val OPERATION_NAME: String = "GetStepHistoryByDaysAndroid"

    /**
     * The dollar signs are escaped so that Kotlin keeps $input literal instead of treating it as a
     * string template.
     */
    public val OPERATION_DOCUMENT: String =
        "query GetStepHistoryByDaysAndroid(\$input: GetStepHistoryInput!) { getStepHistoryByDays(input: \$input) { _id trackedAmount distance startDate endDate } }"
  }
}
