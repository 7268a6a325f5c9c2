/*
 * Writes the UpdateSteakAndroidMutation variables as one "input" entry whose object is produced by
 * the timezone input adapter. fromJson throws.
 */
package com.selnetor.core_apollo.rewards.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.UpdateSteakAndroidMutation
import com.selnetor.core_apollo.type.adapter.TimezoneInput_InputAdapter

public object UpdateSteakAndroidMutation_VariablesAdapter : Adapter<UpdateSteakAndroidMutation> {
  /**
   * Reading is unsupported; any call throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateSteakAndroidMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateSteakAndroidMutation,
  ) {
    writer.name("input")
    // The same TimezoneInput adapter also serializes the steps-history query's "timezone"
    // variable, so any change to it affects both.
    TimezoneInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
