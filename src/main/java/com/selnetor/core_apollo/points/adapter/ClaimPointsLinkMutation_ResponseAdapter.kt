/*
 * Converts between JSON and ClaimPointsLinkMutation.Data, which holds one String field,
 * claimPointsLink. fromJson reads each name that matches RESPONSE_NAMES and stops at the first
 * result other than 0. It then requires that the field was set. toJson writes that same single
 * field.
 */
package com.selnetor.core_apollo.points.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.points.ClaimPointsLinkMutation

public object ClaimPointsLinkMutation_ResponseAdapter {
  public object Data : Adapter<ClaimPointsLinkMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("claimPointsLink")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClaimPointsLinkMutation.Data {
      var claimPointsLink: String? = null
      while (true) {
        // selectName returns the index of a matching name in RESPONSE_NAMES, so 0 means
        // claimPointsLink and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> claimPointsLink = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClaimPointsLinkMutation.Data(
        claimPointsLink = claimPointsLink!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClaimPointsLinkMutation.Data
    ) {
      // The name must be written before its value so the two form one key/value pair in the
      // current JSON object.
      writer.name("claimPointsLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.claimPointsLink)
    }
  }
}
