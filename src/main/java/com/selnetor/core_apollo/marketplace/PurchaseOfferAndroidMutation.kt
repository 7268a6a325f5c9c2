/*
 * Describes the PurchaseOfferAndroid GraphQL mutation for the Apollo Kotlin client. The
 * OfferPurchaseInput is written as the $input variable, and the client sends the companion
 * object's document, name and id. The reply is read into Data, which holds the purchased offer's
 * coupon.
 */
package com.selnetor.core_apollo.marketplace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.adapter.PurchaseOfferAndroidMutation_ResponseAdapter
import com.selnetor.core_apollo.marketplace.adapter.PurchaseOfferAndroidMutation_VariablesAdapter
import com.selnetor.core_apollo.marketplace.selections.PurchaseOfferAndroidMutationSelections
import com.selnetor.core_apollo.type.OfferPurchaseInput

/**
 * Triggers an offer purchase and return a coupon url (use only on Android)
 */
data class PurchaseOfferAndroidMutation(
  val input: OfferPurchaseInput
) : Mutation<PurchaseOfferAndroidMutation.Data> {
  /**
   * The selection in this text must stay in step with Data, Purchase_offer and CouponCode, or the
   * response adapter no longer fits the reply.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit
      = PurchaseOfferAndroidMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = PurchaseOfferAndroidMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.selnetor.core_apollo.type.Mutation.type)
      .selections(PurchaseOfferAndroidMutationSelections.__root).build()

  /**
   * Both fields are nullable, so a coupon may carry only a code, only a url, or neither.
   */
  data class CouponCode(
    val code: String?,
    val url: String?
  )

  data class Data(
    val purchase_offer: Purchase_offer
  ) : Mutation.Data

  data class Purchase_offer(
    val couponCode: CouponCode?
  )

  companion object {
    const val OPERATION_ID: String = "a9e8e24d9693629cac53a1447189abf0544d300234d94ee9877e85972baa4efe"

    /**
     * ${'$'} yields a literal dollar sign, so the text holds $input rather than a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation PurchaseOfferAndroid(${'$'}input: OfferPurchaseInput!) { purchase_offer(input: ${'$'}input) { couponCode { code url } } }"

    /**
     * Must equal the operation name written inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "PurchaseOfferAndroid"
  }
}
