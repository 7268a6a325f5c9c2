/*
 * Writes the variables of the transaction-history query as JSON fields, and refuses to read them
 * back. The optional pagination and filter inputs are written only when they are set, using their
 * own input adapters. The timezone string is always written last.
 */
package com.selnetor.core_apollo.orders.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.selnetor.core_apollo.orders.GetMyTransactionsHistoryAndroidQuery
import com.selnetor.core_apollo.type.adapter.PaginationInput_InputAdapter
import com.selnetor.core_apollo.type.adapter.TransactionFilterInput_InputAdapter

object GetMyTransactionsHistoryAndroidQuery_VariablesAdapter : Adapter<GetMyTransactionsHistoryAndroidQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyTransactionsHistoryAndroidQuery {
    // Variables only go out with a request, so any attempt to parse them from JSON fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMyTransactionsHistoryAndroidQuery,
  ) {
    // Optional.Absent leaves the key out entirely. Present(null) still writes the key with an
    // explicit JSON null through nullable().
    if (value.pagination is Optional.Present) {
      writer.name("pagination")
      value.pagination.let{ PaginationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, it) }
    }
    if (value.filter is Optional.Present) {
      writer.name("filter")
      value.filter.let{ TransactionFilterInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, it) }
    }
    // timezone is not wrapped in Optional, so it is always sent. StringAdapter gets a non-null
    // value here.
    writer.name("timezone")
    StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
  }
}
