/*
 * Serializes the variables of the unread-offers-count query by writing one "country" string field.
 * It only writes: any attempt to read variables back is rejected.
 */
package com.selnetor.core_apollo.marketplace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.marketplace.GetUnreadOffersCountAndroidQuery

public object GetUnreadOffersCountAndroidQuery_VariablesAdapter : Adapter<GetUnreadOffersCountAndroidQuery> {
  /**
   * Variables are only ever sent, never parsed from a response, so reading them always throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetUnreadOffersCountAndroidQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetUnreadOffersCountAndroidQuery,
  ) {
    // Names are written without opening an object, so the caller must already have begun the
    // enclosing JSON object.
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
  }
}
