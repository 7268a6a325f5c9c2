/*
 * Serializes the order-info query's single string variable, getMyOrderId, into the caller's open
 * JSON object. Reading is refused.
 */
package com.selnetor.core_apollo.orders.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.orders.GetOrderInfoAndroidQuery

public object GetOrderInfoAndroidQuery_VariablesAdapter : Adapter<GetOrderInfoAndroidQuery> {
  /**
   * Any attempt to parse these variables from JSON throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetOrderInfoAndroidQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetOrderInfoAndroidQuery,
  ) {
    writer.name("getMyOrderId")
    // StringAdapter writes the id verbatim as a JSON string value.
    StringAdapter.toJson(writer, customScalarAdapters, value.getMyOrderId)
  }
}
