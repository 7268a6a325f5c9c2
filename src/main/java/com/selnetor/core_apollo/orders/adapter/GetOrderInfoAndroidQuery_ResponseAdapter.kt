/*
 * Turns the JSON of a getMyOrder response into nested order models and writes them back out. Data
 * hands "getMyOrder" to GetMyOrder, which passes couponCode to CouponCode, offerSnapshot to
 * OfferSnapshot, and each entry of its banners list to Banner. Every fromJson collects fields into
 * local nullable vars while selectName maps names to indexes, stopping at the first name it does
 * not map. Required fields are then forced with !!, so a missing one throws instead of yielding a
 * partial object. toJson writes each field in RESPONSE_NAMES order, including nulls.
 */
package com.selnetor.core_apollo.orders.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.orders.GetOrderInfoAndroidQuery
import com.selnetor.core_apollo.type.DateTime
import java.util.Date

object GetOrderInfoAndroidQuery_ResponseAdapter {
  object OfferSnapshot : Adapter<GetOrderInfoAndroidQuery.OfferSnapshot> {
    /**
     * The position of a name in this list is the index selectName returns, which picks the
     * matching when branch in fromJson. If you reorder the list, the branches must be reordered
     * too.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "titleV2",
      "banners"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderInfoAndroidQuery.OfferSnapshot {
      var _titleV2: String? = null
      var _banners: List<GetOrderInfoAndroidQuery.Banner>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _titleV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // titleV2 may be null, but banners must be a non-null list. Each element is parsed by
          // the Banner adapter below.
          1 ->           _banners = Banner.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "banners" never appeared before the loop ended, _banners!! throws a
      // NullPointerException.
      return GetOrderInfoAndroidQuery.OfferSnapshot(
        _titleV2, _banners!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOrderInfoAndroidQuery.OfferSnapshot,
    ) {
      writer.name("titleV2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleV2)
      writer.name("banners")
      Banner.obj().list().toJson(writer, customScalarAdapters, value.banners)
    }
  }

  object Banner : Adapter<GetOrderInfoAndroidQuery.Banner> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderInfoAndroidQuery.Banner {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is the only field and it is required, so a banner object without "url" fails here.
      return GetOrderInfoAndroidQuery.Banner(
        _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOrderInfoAndroidQuery.Banner,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object CouponCode : Adapter<GetOrderInfoAndroidQuery.CouponCode> {
    val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderInfoAndroidQuery.CouponCode {
      var _code: String? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are nullable and are not forced. Missing keys simply leave code or url null.
      return GetOrderInfoAndroidQuery.CouponCode(
        _code, _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOrderInfoAndroidQuery.CouponCode,
    ) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object GetMyOrder : Adapter<GetOrderInfoAndroidQuery.GetMyOrder> {
    val RESPONSE_NAMES: List<String> = listOf(
      "price",
      "offerId",
      "couponCode",
      "createdAt",
      "offerSnapshot"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderInfoAndroidQuery.GetMyOrder {
      var _price: Double? = null
      var _offerId: String? = null
      var _couponCode: GetOrderInfoAndroidQuery.CouponCode? = null
      var _createdAt: Date? = null
      var _offerSnapshot: GetOrderInfoAndroidQuery.OfferSnapshot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"price":9.5,"offerId":"A1",...} gives index 0 for price, so _price is
          // 9.5. Then index 1 gives _offerId "A1".
          0 ->           _price = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _offerId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 ->           _couponCode = CouponCode.obj().nullable().fromJson(reader, customScalarAdapters)
          // createdAt is parsed by whatever adapter customScalarAdapters holds for the DateTime
          // scalar, and that adapter must produce a java.util.Date.
          3 ->           _createdAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          4 ->           _offerSnapshot = OfferSnapshot.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // couponCode is the only field allowed to stay null. price, offerId, createdAt and
      // offerSnapshot throw if absent.
      return GetOrderInfoAndroidQuery.GetMyOrder(
        _price!!, _offerId!!, _couponCode, _createdAt!!, _offerSnapshot!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOrderInfoAndroidQuery.GetMyOrder,
    ) {
      writer.name("price")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("offerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
      writer.name("couponCode")
      // A null couponCode is written as an explicit JSON null rather than being left out.
      CouponCode.obj().nullable().toJson(writer, customScalarAdapters, value.couponCode)
      writer.name("createdAt")
      // The same DateTime adapter turns the Date back into JSON, so reading and writing stay
      // consistent.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("offerSnapshot")
      OfferSnapshot.obj().toJson(writer, customScalarAdapters, value.offerSnapshot)
    }
  }

  object Data : Adapter<GetOrderInfoAndroidQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getMyOrder"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderInfoAndroidQuery.Data {
      var _getMyOrder: GetOrderInfoAndroidQuery.GetMyOrder? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // getMyOrder is required. A response without it fails at the !! below.
          0 ->           _getMyOrder = GetMyOrder.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOrderInfoAndroidQuery.Data(
        _getMyOrder!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOrderInfoAndroidQuery.Data,
    ) {
      writer.name("getMyOrder")
      // Writing goes through the same nested adapters, so the output has the same shape that
      // fromJson reads.
      GetMyOrder.obj().toJson(writer, customScalarAdapters, value.getMyOrder)
    }
  }
}
