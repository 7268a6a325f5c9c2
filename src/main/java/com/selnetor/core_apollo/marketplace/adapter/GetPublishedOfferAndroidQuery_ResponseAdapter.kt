/*
 * Converts the JSON payload of the published-offer query to the typed
 * GetPublishedOfferAndroidQuery model classes, and back again. Data is the entry adapter and hands
 * the single "getPublishedOffer" object to GetPublishedOffer. GetPublishedOffer passes its nested
 * objects to Logo, Banner (once per array element), Bonus and Terms through the obj(), nullable()
 * and list() wrappers. Each fromJson fills local nullable variables as selectName matches keys,
 * then builds the model and asserts the non-null fields with !!. Each toJson writes the same keys
 * in the order of its RESPONSE_NAMES list.
 */
package com.selnetor.core_apollo.marketplace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.GetPublishedOfferAndroidQuery

@Suppress("WARNINGS")
public object GetPublishedOfferAndroidQuery_ResponseAdapter {
  /**
   * Top-level adapter for the query's data object, which holds exactly one key,
   * "getPublishedOffer".
   */
  public object Data : Adapter<GetPublishedOfferAndroidQuery.Data> {
    /**
     * selectName returns a key's position in this list, so the numbers in the when branches below
     * depend on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getPublishedOffer")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPublishedOfferAndroidQuery.Data {
      // Starts as null so that a missing "getPublishedOffer" key is caught by the !! in the
      // constructor call.
      var _getPublishedOffer: GetPublishedOfferAndroidQuery.GetPublishedOffer? = null

      // The loop reads keys until selectName returns a result that no branch handles; with a
      // one-name list, 0 is the only handled result.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the GetPublishedOffer adapter so that the nested JSON object's braces are
          // read along with its fields.
          0 -> _getPublishedOffer =
              GetPublishedOffer.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws NullPointerException if the key never appeared, so an incomplete response fails
      // here and never yields a partial Data.
      return GetPublishedOfferAndroidQuery.Data(
          getPublishedOffer = _getPublishedOffer!!
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPublishedOfferAndroidQuery.Data,
    ) {
      // The key has to be written before its value inside the current JSON object.
      writer.name("getPublishedOffer")
      GetPublishedOffer.obj().toJson(writer, customScalarAdapters,
          value.getPublishedOffer)
    }
  }

  /**
   * Maps the offer object's sixteen keys: seven are required, and the other nine may be absent or
   * JSON null.
   */
  public object GetPublishedOffer : Adapter<GetPublishedOfferAndroidQuery.GetPublishedOffer> {
    /**
     * Branch 0 is "_id", 1 is "price" and so on up to 15, "selnetorOnly"; inserting a name here
     * shifts every later index, so the when branches must be renumbered to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "_id",
      "price",
      "titleV2",
      "shortDescription",
      "longDescriptionV2",
      "url",
      "companyDescription",
      "logo",
      "banners",
      "bonus",
      "amount",
      "terms",
      "purchaseCount",
      "ordersCount",
      "isFavorite",
      "selnetorOnly"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPublishedOfferAndroidQuery.GetPublishedOffer {
      // Every field starts as null; after the loop, null means the key was absent or, for the
      // Nullable adapters, held an explicit JSON null.
      var _id: String? = null
      var price: Double? = null
      var titleV2: String? = null
      var shortDescription: String? = null
      var longDescriptionV2: String? = null
      var url: String? = null
      var companyDescription: String? = null
      var logo: GetPublishedOfferAndroidQuery.Logo? = null
      var banners: List<GetPublishedOfferAndroidQuery.Banner>? = null
      var bonus: GetPublishedOfferAndroidQuery.Bonus? = null
      var amount: Int? = null
      var terms: GetPublishedOfferAndroidQuery.Terms? = null
      var purchaseCount: Int? = null
      var ordersCount: Int? = null
      var isFavorite: Boolean? = null
      var selnetorOnly: Boolean? = null

      // Keys may arrive in any order: for {"price": 9.5, "_id": "a"}, selectName returns 1 and
      // then 0, filling price first and then _id. A repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> price = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> titleV2 = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> shortDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> longDescriptionV2 = StringAdapter.fromJson(reader, customScalarAdapters)
          // From url onward the Nullable adapters accept JSON null and keep it as null in the
          // model.
          5 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> companyDescription =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null for logo into null, and obj() reads the object body
          // through Logo.
          7 -> logo = Logo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // list() reads a JSON array and applies Banner to each element; unlike logo and bonus,
          // neither the array nor its elements get a nullable() wrapper.
          8 -> banners = Banner.obj().list().fromJson(reader, customScalarAdapters)
          9 -> bonus = Bonus.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // amount uses the non-null IntAdapter, while the counters further down use
          // NullableIntAdapter.
          10 -> amount = IntAdapter.fromJson(reader, customScalarAdapters)
          11 -> terms = Terms.obj().nullable().fromJson(reader,
              customScalarAdapters)
          12 -> purchaseCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> ordersCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          14 -> isFavorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> selnetorOnly = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! applies to _id, price, titleV2, shortDescription, longDescriptionV2, banners and
      // amount, and a missing one throws NullPointerException; the other fields pass through as
      // null.
      return GetPublishedOfferAndroidQuery.GetPublishedOffer(
          _id = _id!!,
          price = price!!,
          titleV2 = titleV2!!,
          shortDescription = shortDescription!!,
          longDescriptionV2 = longDescriptionV2!!,
          url = url,
          companyDescription = companyDescription,
          logo = logo,
          banners = banners!!,
          bonus = bonus,
          amount = amount!!,
          terms = terms,
          purchaseCount = purchaseCount,
          ordersCount = ordersCount,
          isFavorite = isFavorite,
          selnetorOnly = selnetorOnly
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPublishedOfferAndroidQuery.GetPublishedOffer,
    ) {
      // Every key is written, even when its value is null; the Nullable adapters write such values
      // as JSON null.
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("price")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("titleV2")
      StringAdapter.toJson(writer, customScalarAdapters, value.titleV2)
      writer.name("shortDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name("longDescriptionV2")
      StringAdapter.toJson(writer, customScalarAdapters, value.longDescriptionV2)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("companyDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.companyDescription)
      writer.name("logo")
      // For a null logo, nullable() writes JSON null and Logo.toJson is not called.
      Logo.obj().nullable().toJson(writer, customScalarAdapters,
          value.logo)
      writer.name("banners")
      // Writes banners as a JSON array with one object per element, kept in list order.
      Banner.obj().list().toJson(writer, customScalarAdapters,
          value.banners)
      writer.name("bonus")
      Bonus.obj().nullable().toJson(writer, customScalarAdapters,
          value.bonus)
      writer.name("amount")
      IntAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("terms")
      Terms.obj().nullable().toJson(writer, customScalarAdapters,
          value.terms)
      writer.name("purchaseCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.purchaseCount)
      writer.name("ordersCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.ordersCount)
      writer.name("isFavorite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)
      writer.name("selnetorOnly")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.selnetorOnly)
    }
  }

  /**
   * Reads a single required "url" string; an object that lacks it fails at the !! when the Logo is
   * built.
   */
  public object Logo : Adapter<GetPublishedOfferAndroidQuery.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPublishedOfferAndroidQuery.Logo {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPublishedOfferAndroidQuery.Logo(
          url = _url!!
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPublishedOfferAndroidQuery.Logo,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Same shape as Logo, with one required "url" for each element of the banners array.
   */
  public object Banner : Adapter<GetPublishedOfferAndroidQuery.Banner> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPublishedOfferAndroidQuery.Banner {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPublishedOfferAndroidQuery.Banner(
          url = _url!!
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPublishedOfferAndroidQuery.Banner,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * "transactionTitle" is nullable, so an empty object {} still yields a Bonus with
   * transactionTitle set to null.
   */
  public object Bonus : Adapter<GetPublishedOfferAndroidQuery.Bonus> {
    public val RESPONSE_NAMES: List<String> = listOf("transactionTitle")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPublishedOfferAndroidQuery.Bonus {
      var _transactionTitle: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _transactionTitle =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPublishedOfferAndroidQuery.Bonus(
          transactionTitle = _transactionTitle
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPublishedOfferAndroidQuery.Bonus,
    ) {
      writer.name("transactionTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionTitle)
    }
  }

  /**
   * All five fields are nullable strings, so building Terms never throws when keys are missing.
   */
  public object Terms : Adapter<GetPublishedOfferAndroidQuery.Terms> {
    /**
     * Index mapping: qty 0, shipping 1, valid 2, other 3, value 4; for example, the key "valid"
     * makes selectName return 2, which fills the valid variable.
     */
    public val RESPONSE_NAMES: List<String> = listOf("qty", "shipping", "valid", "other", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPublishedOfferAndroidQuery.Terms {
      var qty: String? = null
      var shipping: String? = null
      var valid: String? = null
      var other: String? = null
      // This local named value exists only inside fromJson; in toJson, value is the Terms
      // parameter.
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> qty = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> shipping = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> valid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> other = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPublishedOfferAndroidQuery.Terms(
          qty = qty,
          shipping = shipping,
          valid = valid,
          other = other,
          value = value
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPublishedOfferAndroidQuery.Terms,
    ) {
      writer.name("qty")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.qty)
      writer.name("shipping")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shipping)
      writer.name("valid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.valid)
      writer.name("other")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.other)
      writer.name("value")
      // value.value reads the "value" field of the Terms parameter.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
