/*
 * Converts the data object of GetRecommendedOffersAndroidQuery between JSON and Kotlin objects.
 * Data reads the list under "getRecommendedOffers" and hands each element to GetRecommendedOffer,
 * which passes the nested logo, thumbnail and bonus objects to Logo, Thumbnail and Bonus. Each
 * fromJson starts every field as null, fills it when selectName matches a name in RESPONSE_NAMES,
 * then builds the result with !! on the required fields. Each toJson writes every field in
 * RESPONSE_NAMES order and writes JSON null for nullable values that are null.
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
import com.selnetor.core_apollo.marketplace.GetRecommendedOffersAndroidQuery

public object GetRecommendedOffersAndroidQuery_ResponseAdapter {
  public object Data : Adapter<GetRecommendedOffersAndroidQuery.Data> {
    /**
     * The index of a name in this list is the case number used in fromJson, so reordering the list
     * without changing the when branches would send values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getRecommendedOffers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendedOffersAndroidQuery.Data {
      var _getRecommendedOffers: List<GetRecommendedOffersAndroidQuery.GetRecommendedOffer>? = null

      // selectName returns the position of the next matching name, and any other value ends the
      // loop so the collected fields are used.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes each element read as its own JSON object, and list() expects a JSON array
          // whose elements are all non-null offers.
          0 -> _getRecommendedOffers = GetRecommendedOffer.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // A missing or null getRecommendedOffers list makes !! throw NullPointerException, while an
      // empty array yields an empty list.
      return GetRecommendedOffersAndroidQuery.Data(
        getRecommendedOffers = _getRecommendedOffers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendedOffersAndroidQuery.Data,
    ) {
      writer.name("getRecommendedOffers")
      GetRecommendedOffer.obj().list().toJson(writer, customScalarAdapters,
          value.getRecommendedOffers)
    }
  }

  public object GetRecommendedOffer : Adapter<GetRecommendedOffersAndroidQuery.GetRecommendedOffer> {
    /**
     * Positions in this list are the branch numbers in fromJson: "_id" is 0 and "purchaseCount" is
     * 10. Keeping the names and the branches aligned is what maps each JSON key to the right
     * variable.
     */
    public val RESPONSE_NAMES: List<String> = listOf("_id", "price", "titleV2", "subTitle", "isRead",
        "isFavorite", "selnetorOnly", "logo", "thumbnail", "bonus", "purchaseCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendedOffersAndroidQuery.GetRecommendedOffer {
      // All eleven holders start as null, so a key absent from the response can be detected after
      // the loop.
      var __id: String? = null
      var _price: Double? = null
      var _titleV2: String? = null
      var _subTitle: String? = null
      var _isRead: Boolean? = null
      var _isFavorite: Boolean? = null
      var _selnetorOnly: Boolean? = null
      var _logo: GetRecommendedOffersAndroidQuery.Logo? = null
      var _thumbnail: GetRecommendedOffersAndroidQuery.Thumbnail? = null
      var _bonus: GetRecommendedOffersAndroidQuery.Bonus? = null
      var _purchaseCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Required fields are read with non-null adapters, and optional ones with Nullable
          // adapters, which turn JSON null into Kotlin null.
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _price = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _titleV2 = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _subTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isRead = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isFavorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _selnetorOnly = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null logo, thumbnail or bonus become null; otherwise obj()
          // reads the nested object through the matching adapter below.
          7 -> _logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> _thumbnail = Thumbnail.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> _bonus = Bonus.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> _purchaseCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // _id, price, titleV2 and isRead are required: if any of them was missing or null, !! throws
      // NullPointerException and the whole offer fails to parse. The other seven fields pass
      // through as they are, null or not.
      return GetRecommendedOffersAndroidQuery.GetRecommendedOffer(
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
      `value`: GetRecommendedOffersAndroidQuery.GetRecommendedOffer,
    ) {
      // Fields are written in RESPONSE_NAMES order, and nullable values such as subTitle are
      // written as JSON null rather than skipped.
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
      Thumbnail.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)

      writer.name("bonus")
      Bonus.obj().nullable().toJson(writer, customScalarAdapters, value.bonus)

      writer.name("purchaseCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.purchaseCount)
    }
  }

  /**
   * Logo and Thumbnail have the same shape, a single required url, and differ only in the Kotlin
   * type they build.
   */
  public object Logo : Adapter<GetRecommendedOffersAndroidQuery.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendedOffersAndroidQuery.Logo {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An object without url, or with url set to null, fails at the !! below with
          // NullPointerException.
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecommendedOffersAndroidQuery.Logo(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendedOffersAndroidQuery.Logo,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object Thumbnail : Adapter<GetRecommendedOffersAndroidQuery.Thumbnail> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendedOffersAndroidQuery.Thumbnail {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecommendedOffersAndroidQuery.Thumbnail(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendedOffersAndroidQuery.Thumbnail,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object Bonus : Adapter<GetRecommendedOffersAndroidQuery.Bonus> {
    public val RESPONSE_NAMES: List<String> = listOf("transactionTitle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendedOffersAndroidQuery.Bonus {
      var _transactionTitle: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike url in Logo and Thumbnail, transactionTitle is nullable, so a bonus object
          // without that key still parses as Bonus(transactionTitle = null).
          0 -> _transactionTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecommendedOffersAndroidQuery.Bonus(
        transactionTitle = _transactionTitle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendedOffersAndroidQuery.Bonus,
    ) {
      // transactionTitle is always written, as JSON null when it is null.
      writer.name("transactionTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionTitle)
    }
  }
}
