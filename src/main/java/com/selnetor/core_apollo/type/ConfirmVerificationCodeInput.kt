/*
 * Carries the phone prefix, number and numeric code as GraphQL input, and all three fields are
 * written on every marshal.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Input for ConfirmVerificationCode
 */
data class ConfirmVerificationCodeInput(
    val prefix: String,
    val number: String,
    val code: Int
) : InputType {
    /**
     * Each call returns a new marshaller that reads the property values when marshal runs.
     */
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("prefix", prefix)
            writer.writeString("number", number)
            writer.writeInt("code", code)
        }
    }
}
