/*
 * Converts the JSON response of CanSignUpWithQuery into its Data object and back, through one
 * Apollo Adapter whose only field is the boolean canSignUpWith.
 */
package com.selnetor.core_apollo.sign_up.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.sign_up.CanSignUpWithQuery

object CanSignUpWithQuery_ResponseAdapter {
  /**
   * @return
   * An adapter for type 'CanSignUpWithQuery.Data'
   */
  object Data : Adapter<CanSignUpWithQuery.Data> {
    /**
     * The order of this list sets the index that selectName returns, so canSignUpWith is 0 and
     * reordering the list would break the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("canSignUpWith")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CanSignUpWithQuery.Data {
      var canSignUpWith: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> canSignUpWith = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException if the object ended without a canSignUpWith key.
      return CanSignUpWithQuery.Data(
        canSignUpWith = canSignUpWith!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CanSignUpWithQuery.Data) {
      writer.name("canSignUpWith")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canSignUpWith)
    }
  }
}
