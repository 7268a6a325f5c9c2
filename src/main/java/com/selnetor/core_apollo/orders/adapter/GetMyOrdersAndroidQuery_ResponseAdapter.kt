/*
 * Converts the JSON response of GetMyOrdersAndroidQuery to and from its Kotlin data classes with
 * Apollo adapters. Data reads the top-level getMyOrders object through GetMyOrders, which reads a
 * list of Result entries, and each Result may hold a CouponCode. Every fromJson loops over
 * selectName against its RESPONSE_NAMES and keeps matched values until selectName gives no listed
 * index, then builds the object. Each toJson writes the same names in a fixed order.
 */
package com.selnetor.core_apollo.orders.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.orders.GetMyOrdersAndroidQuery

internal object GetMyOrdersAndroidQuery_ResponseAdapter {
  object CouponCode : Adapter<GetMyOrdersAndroidQuery.CouponCode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyOrdersAndroidQuery.CouponCode {
      var url: String? = null
      var code: String? = null
      // Key order in the JSON does not matter, because selectName maps each name to its index in
      // RESPONSE_NAMES (0 is url, 1 is code), and any other result ends the loop.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A key that never appears leaves its variable null, which both CouponCode fields accept.
      return GetMyOrdersAndroidQuery.CouponCode(
        url = url,
        code = code
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyOrdersAndroidQuery.CouponCode
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    }

    /**
     * Positions in this list must match the when branches in fromJson; swapping them would swap
     * url and code.
     */
    val RESPONSE_NAMES: List<String> = listOf("url", "code")
  }

  object Result : Adapter<GetMyOrdersAndroidQuery.Result> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyOrdersAndroidQuery.Result {
      var offerId: String? = null
      var couponCode: GetMyOrdersAndroidQuery.CouponCode? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> offerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested JSON object around CouponCode, and nullable() turns
          // a JSON null into a null coupon.
          1 -> couponCode = CouponCode.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // If offerId never appeared, offerId!! throws NullPointerException, so a result without that
      // key fails the whole parse.
      return GetMyOrdersAndroidQuery.Result(
        offerId = offerId!!,
        couponCode = couponCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyOrdersAndroidQuery.Result
    ) {
      writer.name("offerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
      writer.name("couponCode")
      // A null coupon is written as a JSON null under the couponCode name, not omitted.
      CouponCode.obj().nullable().toJson(writer, customScalarAdapters,
          value.couponCode)
    }

    val RESPONSE_NAMES: List<String> = listOf("offerId", "couponCode")
  }

  object GetMyOrders : Adapter<GetMyOrdersAndroidQuery.GetMyOrders> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyOrdersAndroidQuery.GetMyOrders {
      var results: List<GetMyOrdersAndroidQuery.Result>? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the wrapped Result adapter to each element, so
          // neither the list nor its elements may be null.
          0 -> results = Result.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing results key makes results!! throw, failing the parse.
      return GetMyOrdersAndroidQuery.GetMyOrders(
        results = results!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyOrdersAndroidQuery.GetMyOrders
    ) {
      writer.name("results")
      Result.obj().list().toJson(writer, customScalarAdapters,
          value.results)
    }

    val RESPONSE_NAMES: List<String> = listOf("results")
  }

  object Data : Adapter<GetMyOrdersAndroidQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyOrdersAndroidQuery.Data {
      var getMyOrders: GetMyOrdersAndroidQuery.GetMyOrders? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Without nullable(), a JSON null or an absent getMyOrders cannot produce a Data.
          0 -> getMyOrders = GetMyOrders.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetMyOrdersAndroidQuery.Data(
        getMyOrders = getMyOrders!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyOrdersAndroidQuery.Data
    ) {
      // Only the field is written here; the braces of the surrounding object come from whoever
      // wraps this adapter, as obj() does.
      writer.name("getMyOrders")
      GetMyOrders.obj().toJson(writer, customScalarAdapters, value.getMyOrders)
    }

    val RESPONSE_NAMES: List<String> = listOf("getMyOrders")
  }
}
