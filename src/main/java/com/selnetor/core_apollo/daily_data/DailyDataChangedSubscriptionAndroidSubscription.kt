/*
 * Describes a GraphQL subscription that sends one timezone string and receives steps and points
 * each time the server pushes an onDailyDataChanged event. The Apollo runtime calls
 * serializeVariables to write the timezone through the generated variables adapter and sends the
 * document() text under name() and id(). It then decodes each pushed payload with adapter() into
 * Data. rootField links the generated selection tree to the schema's Subscription type so the
 * runtime can walk the response fields.
 */
package com.selnetor.core_apollo.daily_data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.daily_data.adapter.DailyDataChangedSubscriptionAndroidSubscription_ResponseAdapter
import com.selnetor.core_apollo.daily_data.adapter.DailyDataChangedSubscriptionAndroidSubscription_VariablesAdapter
import com.selnetor.core_apollo.daily_data.selections.DailyDataChangedSubscriptionAndroidSubscriptionSelections

/**
 * timezone is the only operation variable, and as a data class two instances with equal timezones
 * compare equal.
 */
data class DailyDataChangedSubscriptionAndroidSubscription(
  val timezone: String
) : Subscription<DailyDataChangedSubscriptionAndroidSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    DailyDataChangedSubscriptionAndroidSubscription_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated field adapter so it reads and writes the surrounding JSON object
   * that becomes Data.
   */
  override fun adapter(): Adapter<Data> =
      DailyDataChangedSubscriptionAndroidSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.selnetor.core_apollo.type.Subscription.type).selections(DailyDataChangedSubscriptionAndroidSubscriptionSelections.__root).build()

  data class Data(
    val onDailyDataChanged: OnDailyDataChanged
  ) : Subscription.Data

  /**
   * Both values are non-null Doubles, mirroring the steps and points selection in the document.
   */
  data class OnDailyDataChanged(
    val steps: Double,
    val points: Double
  )

  companion object {
    const val OPERATION_ID: String =
        "bcbd5d2cb5dfa0f947594b3b5e8981f4f34e685213720312013473983d333f78"

    /**
     * The getter rebuilds the string on every access; ${'$'} emits a literal dollar sign, so the
     * server receives $timezone instead of Kotlin interpolating a variable.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "subscription DailyDataChangedSubscriptionAndroid(${'$'}timezone: String!) { onDailyDataChanged(timezone: ${'$'}timezone) { steps points } }"

    const val OPERATION_NAME: String = "DailyDataChangedSubscriptionAndroid"
  }
}
