/*
 * Wraps a single required timezone string as GraphQL input for the user history request.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Input object for getting user history
 */
data class GetUserHistoryInput(
    val timezone: String
) : InputType {
    /**
     * The marshaller writes the value under the key timezone on every call.
     */
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // No format check happens here, so the string is sent as given.
            writer.writeString("timezone", timezone)
        }
    }
}
