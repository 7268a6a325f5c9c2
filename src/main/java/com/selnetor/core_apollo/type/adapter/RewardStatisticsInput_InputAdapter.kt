/*
 * Writes a RewardStatisticsInput as the timezone string followed by the actionDate, both required,
 * into an already opened object. fromJson throws IllegalStateException.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.DateTime
import com.selnetor.core_apollo.type.RewardStatisticsInput
import java.util.Date

public object RewardStatisticsInput_InputAdapter : Adapter<RewardStatisticsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RewardStatisticsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RewardStatisticsInput,
  ) {
    writer.name("timezone")
    StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
    writer.name("actionDate")
    // actionDate is formatted by the adapter registered for the DateTime scalar in
    // customScalarAdapters, the same lookup the other date inputs use.
    customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.actionDate)
  }
}
