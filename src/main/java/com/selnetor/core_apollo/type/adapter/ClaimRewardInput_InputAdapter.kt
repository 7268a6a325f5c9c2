/*
 * Writes the fields of a claim-reward input, userId, sourceType and timezone, as name/value pairs.
 * The caller wraps them in an object, and reading throws.
 */
package com.selnetor.core_apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.type.ClaimRewardInput

public object ClaimRewardInput_InputAdapter : Adapter<ClaimRewardInput> {
  /**
   * Input types cannot be read; this always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClaimRewardInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClaimRewardInput,
  ) {
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("sourceType")
    // sourceType goes through RewardSourceType_ResponseAdapter rather than StringAdapter, so its
    // JSON form is whatever that adapter writes.
    RewardSourceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.sourceType)
    writer.name("timezone")
    StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
  }
}
