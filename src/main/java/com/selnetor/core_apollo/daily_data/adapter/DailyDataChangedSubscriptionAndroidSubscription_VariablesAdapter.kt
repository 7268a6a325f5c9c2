/*
 * Writes the daily-data subscription's only variable, the timezone string, under "timezone" when
 * the subscription request is sent.
 */
package com.selnetor.core_apollo.daily_data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.daily_data.DailyDataChangedSubscriptionAndroidSubscription

public object DailyDataChangedSubscriptionAndroidSubscription_VariablesAdapter : Adapter<DailyDataChangedSubscriptionAndroidSubscription> {
  /**
   * Throws on any read, because subscription variables are input only.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DailyDataChangedSubscriptionAndroidSubscription = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DailyDataChangedSubscriptionAndroidSubscription,
  ) {
    // The value is written as given; nothing here checks or normalizes the timezone, so whatever
    // string the caller holds is sent.
    writer.name("timezone")
    StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
  }
}
