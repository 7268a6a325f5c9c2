/*
 * Converts the JSON response of the offer purchase mutation to and from its Kotlin model across
 * three nested levels. Data holds the purchase_offer object, Purchase_offer holds an optional
 * couponCode object, and CouponCode holds two optional strings. Each nested object is read through
 * obj(), which wraps the inner adapter in the JSON object's begin and end calls, so each fromJson
 * sees only the fields of its own object. Writing walks the same path top-down with the same field
 * names.
 */
package com.selnetor.core_apollo.marketplace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.PurchaseOfferAndroidMutation

object PurchaseOfferAndroidMutation_ResponseAdapter {
  object Data : Adapter<PurchaseOfferAndroidMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("purchase_offer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PurchaseOfferAndroidMutation.Data {
      var _purchase_offer: PurchaseOfferAndroidMutation.Purchase_offer? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _purchase_offer = Purchase_offer.obj().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // A missing purchase_offer leaves the variable null and makes !! throw, unlike the inner
      // fields below, which may be absent.
      return PurchaseOfferAndroidMutation.Data(
        purchase_offer = _purchase_offer!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchaseOfferAndroidMutation.Data
    ) {
      writer.name("purchase_offer")
      Purchase_offer.obj().toJson(writer, customScalarAdapters, value.purchase_offer)
    }
  }

  object Purchase_offer : Adapter<PurchaseOfferAndroidMutation.Purchase_offer> {
    val RESPONSE_NAMES: List<String> = listOf("couponCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PurchaseOfferAndroidMutation.Purchase_offer {
      var _couponCode: PurchaseOfferAndroidMutation.CouponCode? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts a JSON null and returns Kotlin null without calling CouponCode. For
          // example, {"couponCode": null} yields Purchase_offer(couponCode = null).
          0 -> _couponCode = CouponCode.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return PurchaseOfferAndroidMutation.Purchase_offer(
        couponCode = _couponCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchaseOfferAndroidMutation.Purchase_offer
    ) {
      writer.name("couponCode")
      // A null couponCode is written as JSON null rather than left out, so the key is present in
      // the output whatever its value.
      CouponCode.obj().nullable().toJson(writer, customScalarAdapters, value.couponCode)
    }
  }

  object CouponCode : Adapter<PurchaseOfferAndroidMutation.CouponCode> {
    val RESPONSE_NAMES: List<String> = listOf("code", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PurchaseOfferAndroidMutation.CouponCode {
      var _code: String? = null
      var _url: String? = null
      // Keys may come in any order, because selectName returns each key's index in RESPONSE_NAMES.
      // Both strings are optional: with {"code": "A"} only _code is set, and the result is
      // CouponCode(code = "A", url = null).
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PurchaseOfferAndroidMutation.CouponCode(
        code = _code,
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchaseOfferAndroidMutation.CouponCode
    ) {
      // Both keys are written in list order even when null, since NullableStringAdapter writes
      // JSON null for a null value.
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
