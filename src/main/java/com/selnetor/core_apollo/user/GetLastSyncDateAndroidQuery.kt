/*
 * Describes one GraphQL query that asks the server for the last sync date for a given timezone. To
 * build the request, the runtime reads the operation text from document() or its identifier from
 * id(), and serializeVariables writes the timezone through the variables adapter. The reply is
 * then read by the object from adapter() into Data, which holds one Date. rootField ties the Query
 * root type to the selection set that the response is matched against.
 */
package com.selnetor.core_apollo.user

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.type.TimezoneInput
import com.selnetor.core_apollo.user.adapter.GetLastSyncDateAndroidQuery_ResponseAdapter
import com.selnetor.core_apollo.user.adapter.GetLastSyncDateAndroidQuery_VariablesAdapter
import com.selnetor.core_apollo.user.selections.GetLastSyncDateAndroidQuerySelections
import java.util.Date

/**
 * As a data class, two queries with equal timezone inputs are equal and hash alike.
 */
data class GetLastSyncDateAndroidQuery(val timezone: TimezoneInput) : Query<GetLastSyncDateAndroidQuery.Data> {
  companion object {
    const val OPERATION_ID: String = "73784d55af6c5b92733afc5c73b911098267c9732ba439a78b1074a7500bc9ec"

    const val OPERATION_NAME: String = "GetLastSyncDateAndroid"

    /**
     * ${'$'} keeps Kotlin from treating the dollar as a template, so the text sent holds the
     * literal $timezone variable.
     */
    val OPERATION_DOCUMENT: String =
        "query GetLastSyncDateAndroid(${'$'}timezone: TimezoneInput!) { getLastSyncDate(input: ${'$'}timezone) }"
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The timezone property becomes the $timezone variable declared in OPERATION_DOCUMENT.
    GetLastSyncDateAndroidQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<GetLastSyncDateAndroidQuery.Data> = GetLastSyncDateAndroidQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Query.type
  )
  .selections(GetLastSyncDateAndroidQuerySelections.__root)
  .build()

  /**
   * The Date is decoded by whatever adapter is registered for the DateTime scalar.
   */
  data class Data(
    val getLastSyncDate: Date
  ) : Query.Data
}
