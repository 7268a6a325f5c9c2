/*
 * Requests a verification code for a phone prefix and number, with optional inviter, link and
 * campaign ids. Prefix and number are written every time. Each id is written only when its Input
 * is defined, and it goes through the ObjectId custom scalar.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Input for SendVerificationCode
 */
data class SendVerificationCodeInput(
    val prefix: String,
    val number: String,
    val inviterId: Input<Any> = Input.absent(),
    val linkId: Input<Any> = Input.absent(),
    val campaignId: Input<Any> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("prefix", prefix)
            writer.writeString("number", number)
            if (inviterId.defined) {
                // writeCustom passes the untyped value to the adapter registered for ObjectId, and
                // a defined null id is written as null.
                writer.writeCustom("inviterId", CustomType.OBJECTID, inviterId.value)
            }
            if (linkId.defined) {
                writer.writeCustom("linkId", CustomType.OBJECTID, linkId.value)
            }
            if (campaignId.defined) {
                writer.writeCustom("campaignId", CustomType.OBJECTID, campaignId.value)
            }
        }
    }
}
