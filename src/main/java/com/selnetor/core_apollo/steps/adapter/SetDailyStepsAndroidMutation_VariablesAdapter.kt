/*
 * Writes the daily-steps mutation's variables: an end date passed through the DateTime custom
 * scalar adapter, a timezone string, and a tracked amount as a double. fromJson throws because
 * these variables are only sent.
 */
package com.selnetor.core_apollo.steps.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.steps.SetDailyStepsAndroidMutation
import com.selnetor.core_apollo.type.DateTime
import java.util.Date

public object SetDailyStepsAndroidMutation_VariablesAdapter : Adapter<SetDailyStepsAndroidMutation> {
  /**
   * Any read attempt throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetDailyStepsAndroidMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetDailyStepsAndroidMutation,
  ) {
    writer.name("endDate")
    // The Date is not written by a built-in adapter. Its JSON form depends on the adapter that
    // customScalarAdapters returns for DateTime.type.
    customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.endDate)
    writer.name("timezone")
    StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
    writer.name("trackedAmount")
    // trackedAmount is a Double, so a fractional amount such as 1234.5 is sent as-is rather than
    // rounded.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.trackedAmount)
  }
}
