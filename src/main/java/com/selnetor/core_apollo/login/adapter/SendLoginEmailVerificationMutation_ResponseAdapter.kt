/*
 * Converts the data of SendLoginEmailVerificationMutation, a single Boolean field, to and from
 * JSON. Data.fromJson matches keys against RESPONSE_NAMES until none match. toJson writes that one
 * key and leaves the surrounding braces to the caller.
 */
package com.selnetor.core_apollo.login.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.login.SendLoginEmailVerificationMutation

object SendLoginEmailVerificationMutation_ResponseAdapter {

    object Data : Adapter<SendLoginEmailVerificationMutation.Data> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): SendLoginEmailVerificationMutation.Data {
            var sendLoginEmailVerification: Boolean? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> sendLoginEmailVerification =
                        BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The result is required: BooleanAdapter reads a non-null value, and the !! throws if
            // the key never appeared, so a response without it fails rather than defaulting to
            // false.
            return SendLoginEmailVerificationMutation.Data(
                sendLoginEmailVerification = sendLoginEmailVerification!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SendLoginEmailVerificationMutation.Data,
        ) {
            writer.name("sendLoginEmailVerification")
            BooleanAdapter.toJson(
                writer,
                customScalarAdapters,
                value.sendLoginEmailVerification
            )
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "sendLoginEmailVerification"
        )
    }
}
