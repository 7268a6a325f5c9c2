/*
 * Writes the my-orders query's two variables, each as a nested JSON object. The first is a filter
 * built by the order filter adapter, and the second is a pagination input under the name "input".
 * Only serialization is supported.
 */
package com.selnetor.core_apollo.orders.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.orders.GetMyOrdersAndroidQuery
import com.selnetor.core_apollo.type.adapter.OrderFilterInput_InputAdapter
import com.selnetor.core_apollo.type.adapter.PaginationInput_InputAdapter

public object GetMyOrdersAndroidQuery_VariablesAdapter : Adapter<GetMyOrdersAndroidQuery> {
  /**
   * Throws, because variable objects are never read back from JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMyOrdersAndroidQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetMyOrdersAndroidQuery,
  ) {
    // Each name must be immediately followed by its value. Reordering a name away from its value
    // would attach the wrong object to it.
    writer.name("filter")
    OrderFilterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
    writer.name("input")
    // The key written here is "input" even though the value comes from the pagination adapter.
    // Renaming the key changes which variable the server receives.
    PaginationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
