/*
 * Serializes the two variables of the favorite-status mutation, a string offer id and a boolean
 * status. They are written as flat name/value pairs into an already open JSON object, and
 * deserialization always throws.
 */
package com.selnetor.core_apollo.marketplace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.marketplace.SetOfferFavoriteStatusAndroidMutation

public object SetOfferFavoriteStatusAndroidMutation_VariablesAdapter : Adapter<SetOfferFavoriteStatusAndroidMutation> {
  /**
   * Variables adapters are write-only, so this path exists only to satisfy the Adapter interface.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetOfferFavoriteStatusAndroidMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetOfferFavoriteStatusAndroidMutation,
  ) {
    writer.name("offerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
    // status goes through BooleanAdapter, so it is written as a JSON boolean; for example,
    // value.status = true becomes "status": true.
    writer.name("status")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
  }
}
