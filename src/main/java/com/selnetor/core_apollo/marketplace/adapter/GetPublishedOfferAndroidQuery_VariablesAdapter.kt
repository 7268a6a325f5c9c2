/*
 * Writes the id variable of GetPublishedOfferAndroidQuery as a non-null JSON string under "id". It
 * only serializes: fromJson always throws IllegalStateException because variables are never parsed
 * from a response.
 */
package com.selnetor.core_apollo.marketplace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.marketplace.GetPublishedOfferAndroidQuery

public object GetPublishedOfferAndroidQuery_VariablesAdapter : Adapter<GetPublishedOfferAndroidQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPublishedOfferAndroidQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPublishedOfferAndroidQuery,
  ) {
    // The writer must already be inside an open object, because only the name and the value are
    // emitted.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
