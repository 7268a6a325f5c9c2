/*
 * Writes the step-history-by-days query's "input" variable as an object built by the step history
 * input adapter. fromJson throws.
 */
package com.selnetor.core_apollo.steps.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.steps.GetStepHistoryByDaysAndroidQuery
import com.selnetor.core_apollo.type.adapter.GetStepHistoryInput_InputAdapter

public object GetStepHistoryByDaysAndroidQuery_VariablesAdapter : Adapter<GetStepHistoryByDaysAndroidQuery> {
  /**
   * Reading variables back is unsupported and throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetStepHistoryByDaysAndroidQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetStepHistoryByDaysAndroidQuery,
  ) {
    writer.name("input")
    // obj() opens and closes the object around the fields the inner adapter writes.
    GetStepHistoryInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
