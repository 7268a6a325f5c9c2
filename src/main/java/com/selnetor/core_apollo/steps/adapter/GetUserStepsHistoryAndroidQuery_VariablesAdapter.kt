/*
 * Serializes the user steps-history query's one variable under the key "timezone". Its value is a
 * full timezone input object rather than a string, and reading throws.
 */
package com.selnetor.core_apollo.steps.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.steps.GetUserStepsHistoryAndroidQuery
import com.selnetor.core_apollo.type.adapter.TimezoneInput_InputAdapter

public object GetUserStepsHistoryAndroidQuery_VariablesAdapter : Adapter<GetUserStepsHistoryAndroidQuery> {
  /**
   * Always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetUserStepsHistoryAndroidQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetUserStepsHistoryAndroidQuery,
  ) {
    writer.name("timezone")
    // Unlike queries that send timezone as a plain string, this one nests it, for example
    // "timezone": { ... }, because the timezone input adapter is wrapped with obj().
    TimezoneInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.timezone)
  }
}
