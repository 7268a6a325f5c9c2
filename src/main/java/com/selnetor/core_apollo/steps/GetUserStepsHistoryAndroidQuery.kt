/*
 * Defines the GetUserStepsHistoryAndroid query, which sends a timezone variable and gets back a
 * single optional number. Its Query overrides give Apollo the operation text, name and id, the
 * variable writer, the response adapter and the root field tree used to read the result.
 */
package com.selnetor.core_apollo.steps

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.steps.adapter.GetUserStepsHistoryAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.steps.adapter.GetUserStepsHistoryAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.steps.selections.GetUserStepsHistoryAndroidQuerySelections
import com.selnetor.core_apollo.type.TimezoneInput

/**
 * The document binds the variable $timezone to the field argument named input, so the property
 * name follows the variable, not the argument.
 */
public data class GetUserStepsHistoryAndroidQuery(
  public val timezone: TimezoneInput
) : Query<GetUserStepsHistoryAndroidQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes the timezone variable through the variables adapter.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = GetUserStepsHistoryAndroidQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  public override fun adapter(): Adapter<Data> = GetUserStepsHistoryAndroidQuery_ResponseAdapter.Data.obj()

  /**
   * Nests the operation's selections under a data field of the schema's Query type.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Query.type
  )
  .selections(GetUserStepsHistoryAndroidQuerySelections.__root)
  .build()

  /**
   * The value is a nullable Double, so the history total may be absent from a response.
   */
  public data class Data(
    public val getUserStepsHistory: Double?
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "138e35b0ce7af160a5c6fa54295764b5f652acaae3ff7fd6171d3161bf0d923f"

    public const val OPERATION_NAME: String = "GetUserStepsHistoryAndroid"

    /**
     * There is no sub-selection because getUserStepsHistory returns a scalar. The escaped dollar
     * signs keep $timezone literal in the string.
     */
    public val OPERATION_DOCUMENT: String =
        "query GetUserStepsHistoryAndroid(\$timezone: TimezoneInput!) { getUserStepsHistory(input: \$timezone) }"
  }
}
