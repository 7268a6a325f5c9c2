/*
 * Converts the JSON response of the published-offers query into GetPublishedOffersAndroidQuery
 * model objects, and converts those models back into JSON. Each nested object has its own adapter.
 * Data reads getPublishedOffers through GetPublishedOffers, which reads the page fields and a list
 * of Result items, and each Result passes logo, thumbnail and bonus to Logo, Thumbnail and Bonus.
 * Every fromJson collects fields into local nullable variables while selectName matches a listed
 * key, then builds the model and asserts with !! the fields the model declares non-null. None of
 * the adapters opens or closes an object itself; the nested ones are wrapped with obj() where they
 * are called.
 */
package com.selnetor.core_apollo.marketplace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.GetPublishedOffersAndroidQuery

object GetPublishedOffersAndroidQuery_ResponseAdapter {
  object Data : Adapter<GetPublishedOffersAndroidQuery.Data> {
    /**
     * The position of each name is the index selectName returns, so this list and the when
     * branches in fromJson must stay in the same order; inserting a name shifts every later
     * branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("getPublishedOffers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPublishedOffersAndroidQuery.Data {
      var getPublishedOffers: GetPublishedOffersAndroidQuery.GetPublishedOffers? = null
      // Loops until selectName yields an index no branch handles, which ends the read; keys may
      // arrive in any order, and a repeated key overwrites the earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getPublishedOffers =
              GetPublishedOffers.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the response had no getPublishedOffers key, the variable is still null and !! throws
      // NullPointerException instead of returning partial data.
      return GetPublishedOffersAndroidQuery.Data(
        getPublishedOffers = getPublishedOffers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPublishedOffersAndroidQuery.Data,
    ) {
      // Data's own braces are not written here, so the caller must already have begun the
      // enclosing object.
      writer.name("getPublishedOffers")
      GetPublishedOffers.obj().toJson(writer, customScalarAdapters,
          value.getPublishedOffers)
    }
  }

  object GetPublishedOffers : Adapter<GetPublishedOffersAndroidQuery.GetPublishedOffers> {
    /**
     * Indexes 0 to 3 map to hasNext, page, total and results in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("hasNext", "page", "total", "results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPublishedOffersAndroidQuery.GetPublishedOffers {
      var hasNext: Boolean? = null
      var page: Int? = null
      var total: Int? = null
      var results: List<GetPublishedOffersAndroidQuery.Result>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // page and total are nullable, so both a missing key and an explicit JSON null leave
          // them null without failing.
          1 -> page = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes each item's braces and list() walks the JSON array, so an empty
          // array gives an empty list rather than null.
          3 -> results = Result.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // hasNext and results are required and either one missing makes !! throw, whereas a missing
      // page or total is allowed.
      return GetPublishedOffersAndroidQuery.GetPublishedOffers(
        hasNext = hasNext!!,
        page = page,
        total = total,
        results = results!!
      )
    }

    /**
     * Writes hasNext, page, total and results in that order; results goes through the same
     * obj().list() chain used for reading, so each item becomes its own JSON object inside an
     * array.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPublishedOffersAndroidQuery.GetPublishedOffers,
    ) {
      writer.name("hasNext")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNext)
      writer.name("page")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.page)
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("results")
      Result.obj().list().toJson(writer, customScalarAdapters, value.results)
    }
  }

  object Result : Adapter<GetPublishedOffersAndroidQuery.Result> {
    /**
     * Index 0 is "_id", which is stored in the local id and passed on as _id. For example, a
     * "price" key selects index 1 and is read with DoubleAdapter, and index 10 is purchaseCount.
     * This list and the branches below must keep the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("_id", "price", "titleV2", "subTitle",
        "isRead", "isFavorite", "selnetorOnly", "logo", "thumbnail", "bonus", "purchaseCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPublishedOffersAndroidQuery.Result {
      var id: String? = null
      var price: Double? = null
      var titleV2: String? = null
      var subTitle: String? = null
      var isRead: Boolean? = null
      var isFavorite: Boolean? = null
      var selnetorOnly: Boolean? = null
      var logo: GetPublishedOffersAndroidQuery.Logo? = null
      var thumbnail: GetPublishedOffersAndroidQuery.Thumbnail? = null
      var bonus: GetPublishedOffersAndroidQuery.Bonus? = null
      var purchaseCount: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> price = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> titleV2 = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> subTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isRead = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isFavorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> selnetorOnly = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null give a null Logo instead of failing inside obj();
          // thumbnail and bonus below are handled the same way.
          7 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> thumbnail = Thumbnail.obj().nullable().fromJson(reader,
              customScalarAdapters)
          9 -> bonus = Bonus.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> purchaseCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Four fields are required: _id, price, titleV2 and isRead. A Result missing any of them
      // throws NullPointerException, which propagates out of the enclosing list read. The other
      // seven fields may be absent.
      return GetPublishedOffersAndroidQuery.Result(
        _id = id!!,
        price = price!!,
        titleV2 = titleV2!!,
        subTitle = subTitle,
        isRead = isRead!!,
        isFavorite = isFavorite,
        selnetorOnly = selnetorOnly,
        logo = logo,
        thumbnail = thumbnail,
        bonus = bonus,
        purchaseCount = purchaseCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPublishedOffersAndroidQuery.Result,
    ) {
      // Keys are written in the order RESPONSE_NAMES lists them, and null nullable fields are
      // written as explicit JSON nulls rather than left out.
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("price")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("titleV2")
      StringAdapter.toJson(writer, customScalarAdapters, value.titleV2)
      writer.name("subTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subTitle)
      writer.name("isRead")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isRead)
      writer.name("isFavorite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)
      writer.name("selnetorOnly")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.selnetorOnly)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("thumbnail")
      Thumbnail.obj().nullable().toJson(writer, customScalarAdapters,
          value.thumbnail)
      writer.name("bonus")
      Bonus.obj().nullable().toJson(writer, customScalarAdapters, value.bonus)
      writer.name("purchaseCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.purchaseCount)
    }
  }

  object Logo : Adapter<GetPublishedOffersAndroidQuery.Logo> {
    /**
     * Logo and Thumbnail have the same one-key shape. A missing url makes !! throw, even though
     * the enclosing Result allows the whole object to be null.
     */
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPublishedOffersAndroidQuery.Logo {
      var url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetPublishedOffersAndroidQuery.Logo(
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPublishedOffersAndroidQuery.Logo,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Thumbnail : Adapter<GetPublishedOffersAndroidQuery.Thumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPublishedOffersAndroidQuery.Thumbnail {
      var url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetPublishedOffersAndroidQuery.Thumbnail(
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPublishedOffersAndroidQuery.Thumbnail,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Bonus : Adapter<GetPublishedOffersAndroidQuery.Bonus> {
    /**
     * transactionTitle is nullable, so an object with no matching keys still yields a Bonus with a
     * null title instead of throwing.
     */
    val RESPONSE_NAMES: List<String> = listOf("transactionTitle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPublishedOffersAndroidQuery.Bonus {
      var transactionTitle: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transactionTitle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return GetPublishedOffersAndroidQuery.Bonus(
        transactionTitle = transactionTitle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPublishedOffersAndroidQuery.Bonus,
    ) {
      writer.name("transactionTitle")
      // A null transactionTitle is written as an explicit JSON null under the key.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionTitle)
    }
  }
}
