/*
 * Serializes the variables of the bonus-changed subscription: country, platform and timezone, each
 * a plain string, written as three name/value pairs. Reading them throws, since these variables
 * are only sent.
 */
package com.selnetor.core_apollo.rewards.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.rewards.SubscribeOnBonusChangedSubscription

public object SubscribeOnBonusChangedSubscription_VariablesAdapter : Adapter<SubscribeOnBonusChangedSubscription> {
  /**
   * Throws unconditionally, because no response ever needs these variables parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubscribeOnBonusChangedSubscription = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubscribeOnBonusChangedSubscription,
  ) {
    // Uses the same three keys as the bonus-data query's variables. GraphQL variables are matched
    // by name, so each key must stay spelled exactly as written.
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
    writer.name("platform")
    StringAdapter.toJson(writer, customScalarAdapters, value.platform)
    writer.name("timezone")
    StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
  }
}
