/*
 * Describes a one-shot GraphQL query that sends a timezone string and reads steps and points under
 * getMyDailyData. It follows the same call path as the subscription beside it: the variables
 * adapter writes the timezone, the document text is sent, and adapter() decodes the response into
 * Data. rootField anchors the selections on the schema's Query type.
 */
package com.selnetor.core_apollo.daily_data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.daily_data.adapter.GetDailyDataAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.daily_data.adapter.GetDailyDataAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.daily_data.selections.GetDailyDataAndroidQuerySelections

/**
 * Equal timezones give equal query objects, since timezone is the sole constructor property.
 */
data class GetDailyDataAndroidQuery(
  val timezone: String
) : Query<GetDailyDataAndroidQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Writes the timezone under the variable name declared in the document; without it, the
    // required String! variable would be absent.
    GetDailyDataAndroidQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetDailyDataAndroidQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.selnetor.core_apollo.type.Query.type).selections(GetDailyDataAndroidQuerySelections.__root).build()

  data class Data(
    val getMyDailyData: GetMyDailyData
  ) : Query.Data

  data class GetMyDailyData(
    val steps: Double,
    val points: Double
  )

  companion object {
    const val OPERATION_ID: String =
        "72d41b671e5dc876b936f3e72c8cc376cc7ebf563f3d6bf91ed46cf450de5906"

    /**
     * ${'$'} yields a literal dollar sign so that $timezone stays a GraphQL variable reference.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query GetDailyDataAndroid(${'$'}timezone: String!) { getMyDailyData(timezone: ${'$'}timezone) { steps points } }"

    const val OPERATION_NAME: String = "GetDailyDataAndroid"
  }
}
