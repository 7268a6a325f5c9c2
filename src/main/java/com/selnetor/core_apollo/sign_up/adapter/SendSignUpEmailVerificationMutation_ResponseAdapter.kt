/*
 * Reads the JSON result of SendSignUpEmailVerificationMutation into its Data object and writes it
 * back again, using one Apollo Adapter for its single boolean field, sendSignUpEmailVerification.
 */
package com.selnetor.core_apollo.sign_up.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.sign_up.SendSignUpEmailVerificationMutation

object SendSignUpEmailVerificationMutation_ResponseAdapter {
  /**
   * @return
   * An adapter for type 'SendSignUpEmailVerificationMutation.Data'
   */
  object Data : Adapter<SendSignUpEmailVerificationMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sendSignUpEmailVerification")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendSignUpEmailVerificationMutation.Data {
      var sendSignUpEmailVerification: Boolean? = null

      // selectName skips names that are not in RESPONSE_NAMES and returns -1 once the object has
      // no more names. That value falls into else and ends the loop, so unknown fields are ignored
      // rather than causing a failure.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sendSignUpEmailVerification = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SendSignUpEmailVerificationMutation.Data(
        sendSignUpEmailVerification = sendSignUpEmailVerification!!
      )
    }

    /**
     * Only the field name and its value are written here; whoever calls this adapter opens and
     * closes the JSON object around them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SendSignUpEmailVerificationMutation.Data) {
      writer.name("sendSignUpEmailVerification")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.sendSignUpEmailVerification)
    }
  }
}
