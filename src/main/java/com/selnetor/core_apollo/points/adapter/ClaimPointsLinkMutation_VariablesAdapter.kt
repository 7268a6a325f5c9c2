/*
 * Writes the claim-points-link mutation's one variable, a string "id", as a name/value pair. The
 * read direction throws because these variables are only sent by the client.
 */
package com.selnetor.core_apollo.points.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.points.ClaimPointsLinkMutation

public object ClaimPointsLinkMutation_VariablesAdapter : Adapter<ClaimPointsLinkMutation> {
  /**
   * The unconditional throw keeps the Adapter contract while making any misuse fail immediately.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClaimPointsLinkMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClaimPointsLinkMutation,
  ) {
    // Only one key is written, so the variables object ends up as {"id": ...}.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
