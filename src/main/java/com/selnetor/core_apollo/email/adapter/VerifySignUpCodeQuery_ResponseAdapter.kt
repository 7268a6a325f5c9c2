/*
 * Reads and writes VerifySignUpCodeQuery.Data as a JSON object holding the boolean
 * verifySignUpCode. fromJson keeps the value when selectName returns index 0 and stops on any
 * other index. toJson writes the same name and value back.
 */
package com.selnetor.core_apollo.email.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.email.VerifySignUpCodeQuery

object VerifySignUpCodeQuery_ResponseAdapter {
  object Data : Adapter<VerifySignUpCodeQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("verifySignUpCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VerifySignUpCodeQuery.Data {
      var verifySignUpCode: Boolean? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> verifySignUpCode = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without verifySignUpCode leaves the variable null, so !! throws instead of
      // returning Data.
      return VerifySignUpCodeQuery.Data(
        verifySignUpCode = verifySignUpCode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VerifySignUpCodeQuery.Data
    ) {
      writer.name("verifySignUpCode")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.verifySignUpCode)
    }
  }
}
