/*
 * Converts the JSON response of the favorite-offers query to and from the
 * GetFavoriteOffersAndroidQuery model types, with one adapter object per model type. Parsing
 * starts in Data, which passes the getFavoriteOffers object to GetFavoriteOffers. That adapter
 * reads each element of results with Result, and Result hands logo, thumbnail and bonus to Logo,
 * Thumbnail and Bonus. Each fromJson reads only the fields of an object the caller has already
 * opened, so every nested object goes through obj(). The adapters are stateless objects and keep
 * nothing between calls.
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
import com.selnetor.core_apollo.marketplace.GetFavoriteOffersAndroidQuery

object GetFavoriteOffersAndroidQuery_ResponseAdapter {
  object Bonus : Adapter<GetFavoriteOffersAndroidQuery.Bonus> {
    val RESPONSE_NAMES = listOf("transactionTitle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoriteOffersAndroidQuery.Bonus {
      var _transactionTitle: String? = null
      // selectName yields the index of the next key found in RESPONSE_NAMES, and any other result,
      // such as the end of the object, leaves the loop, so keys may arrive in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // transactionTitle may be absent or null, and either way the result carries null; a
          // repeated key overwrites the earlier value.
          0 -> _transactionTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoriteOffersAndroidQuery.Bonus(
        transactionTitle = _transactionTitle
      )
    }

    /**
     * Writes only the name/value pair, because the enclosing braces come from the obj() wrapper
     * that the caller puts around this adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFavoriteOffersAndroidQuery.Bonus
    ) {
      writer.name("transactionTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionTitle)
    }
  }

  object Data : Adapter<GetFavoriteOffersAndroidQuery.Data> {
    val RESPONSE_NAMES = listOf("getFavoriteOffers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoriteOffersAndroidQuery.Data {
      var _getFavoriteOffers: GetFavoriteOffersAndroidQuery.GetFavoriteOffers? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested object around GetFavoriteOffers.fromJson, which
          // itself only reads field names.
          0 -> _getFavoriteOffers = GetFavoriteOffers.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // getFavoriteOffers is required, so if the key never appears the !! throws a
      // NullPointerException instead of returning a Data.
      return GetFavoriteOffersAndroidQuery.Data(
        getFavoriteOffers = _getFavoriteOffers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFavoriteOffersAndroidQuery.Data
    ) {
      writer.name("getFavoriteOffers")
      GetFavoriteOffers.obj().toJson(writer, customScalarAdapters, value.getFavoriteOffers)
    }
  }

  object GetFavoriteOffers : Adapter<GetFavoriteOffersAndroidQuery.GetFavoriteOffers> {
    /**
     * The positions in this list are the cases matched in fromJson, so reordering or inserting
     * names changes which branch a key takes.
     */
    val RESPONSE_NAMES = listOf("hasNext", "total", "page", "results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoriteOffersAndroidQuery.GetFavoriteOffers {
      var _hasNext: Boolean? = null
      var _total: Int? = null
      var _page: Int? = null
      var _results: List<GetFavoriteOffersAndroidQuery.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // hasNext uses the non-null BooleanAdapter, so a JSON null here fails in the reader,
          // while total and page accept null.
          0 -> _hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _page = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Result.obj().list() reads a JSON array and opens each element object before handing it
          // to Result, and an empty array gives an empty list.
          3 -> _results = Result.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Example: {"hasNext":true,"results":[]} yields hasNext=true, total=null, page=null and an
      // empty results list, but leaving out results would make the !! throw.
      return GetFavoriteOffersAndroidQuery.GetFavoriteOffers(
        hasNext = _hasNext!!,
        total = _total,
        page = _page,
        results = _results!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFavoriteOffersAndroidQuery.GetFavoriteOffers
    ) {
      // Fields are written in this fixed order whatever order they were read in, and a null total
      // or page is written as null rather than omitted.
      writer.name("hasNext")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNext)
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("page")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.page)
      writer.name("results")
      Result.obj().list().toJson(writer, customScalarAdapters, value.results)
    }
  }

  object Logo : Adapter<GetFavoriteOffersAndroidQuery.Logo> {
    val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoriteOffersAndroidQuery.Logo {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url uses the non-null StringAdapter and is forced with !!, so a missing or null url
          // makes the enclosing logo fail to parse; a logo that is null as a whole is handled by
          // nullable() in Result.
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoriteOffersAndroidQuery.Logo(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFavoriteOffersAndroidQuery.Logo
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Result : Adapter<GetFavoriteOffersAndroidQuery.Result> {
    /**
     * The eleven names map to cases 0 through 10 in fromJson, and a key that is not in this list
     * is not read into any variable.
     */
    val RESPONSE_NAMES = listOf("_id", "price", "titleV2", "subTitle", "isRead", "isFavorite",
        "selnetorOnly", "logo", "thumbnail", "bonus", "purchaseCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoriteOffersAndroidQuery.Result {
      var __id: String? = null
      var _price: Double? = null
      var _titleV2: String? = null
      var _subTitle: String? = null
      var _isRead: Boolean? = null
      var _isFavorite: Boolean? = null
      var _selnetorOnly: Boolean? = null
      var _logo: GetFavoriteOffersAndroidQuery.Logo? = null
      var _thumbnail: GetFavoriteOffersAndroidQuery.Thumbnail? = null
      var _bonus: GetFavoriteOffersAndroidQuery.Bonus? = null
      var _purchaseCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _price = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _titleV2 = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _subTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isRead = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isFavorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _selnetorOnly = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // logo, thumbnail and bonus go through nullable() outside obj(), so a JSON null gives
          // null without trying to open an object.
          7 -> _logo = Logo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> _thumbnail = Thumbnail.obj().nullable().fromJson(reader,
              customScalarAdapters)
          9 -> _bonus = Bonus.obj().nullable().fromJson(reader,
              customScalarAdapters)
          10 -> _purchaseCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _id, price, titleV2 and isRead are required and throw on !! if absent, and the other seven
      // fields stay null when missing. For example, an element holding only _id, price 9.5,
      // titleV2 and isRead false builds a Result whose subTitle, logo and purchaseCount are null.
      return GetFavoriteOffersAndroidQuery.Result(
        _id = __id!!,
        price = _price!!,
        titleV2 = _titleV2!!,
        subTitle = _subTitle,
        isRead = _isRead!!,
        isFavorite = _isFavorite,
        selnetorOnly = _selnetorOnly,
        logo = _logo,
        thumbnail = _thumbnail,
        bonus = _bonus,
        purchaseCount = _purchaseCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFavoriteOffersAndroidQuery.Result
    ) {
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
      // A null logo is written as JSON null, and a present one is wrapped in braces by obj().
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

  object Thumbnail : Adapter<GetFavoriteOffersAndroidQuery.Thumbnail> {
    val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoriteOffersAndroidQuery.Thumbnail {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Parsed and written the same way as Logo, with a single required url, but builds a
      // GetFavoriteOffersAndroidQuery.Thumbnail.
      return GetFavoriteOffersAndroidQuery.Thumbnail(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFavoriteOffersAndroidQuery.Thumbnail
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
