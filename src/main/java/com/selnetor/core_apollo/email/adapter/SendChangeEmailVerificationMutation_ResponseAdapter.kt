/*
 * Converts the data object of the sendChangeEmailVerification mutation response to and from
 * SendChangeEmailVerificationMutation.Data. fromJson reads names until one falls outside
 * RESPONSE_NAMES and then builds Data. toJson writes the single field back as its name followed by
 * a string value.
 */
package com.selnetor.core_apollo.email.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.email.SendChangeEmailVerificationMutation

object SendChangeEmailVerificationMutation_ResponseAdapter {
  object Data : Adapter<SendChangeEmailVerificationMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sendChangeEmailVerification")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendChangeEmailVerificationMutation.Data {
      var sendChangeEmailVerification: String? = null
      while(true) {
        // Index 0 is sendChangeEmailVerification; any other result from selectName ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> sendChangeEmailVerification = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the field never appeared, the variable is still null, so !! throws rather than building
      // Data.
      return SendChangeEmailVerificationMutation.Data(
        sendChangeEmailVerification = sendChangeEmailVerification!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendChangeEmailVerificationMutation.Data
    ) {
      writer.name("sendChangeEmailVerification")
      StringAdapter.toJson(writer, customScalarAdapters, value.sendChangeEmailVerification)
    }
  }
}
