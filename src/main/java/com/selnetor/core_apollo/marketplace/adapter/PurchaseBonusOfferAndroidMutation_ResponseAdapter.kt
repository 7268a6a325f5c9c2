/*
 * Converts the JSON response of the bonus-offer purchase mutation to and from its Kotlin model.
 * Data reads the single top-level field and passes its nested object to PurchaseBonusOffer through
 * obj(). obj() opens and closes the JSON object around the inner adapter, and PurchaseBonusOffer
 * reads only the type name string. Writing mirrors reading, with the same field names in the same
 * nesting.
 */
package com.selnetor.core_apollo.marketplace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.PurchaseBonusOfferAndroidMutation

object PurchaseBonusOfferAndroidMutation_ResponseAdapter {
  object Data : Adapter<PurchaseBonusOfferAndroidMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("purchaseBonusOffer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PurchaseBonusOfferAndroidMutation.Data {
      var _purchaseBonusOffer: PurchaseBonusOfferAndroidMutation.PurchaseBonusOffer? = null
      // Fields are read until selectName gives an index the when does not list, which breaks the
      // loop. If a key repeats, the last value read is the one kept.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _purchaseBonusOffer = PurchaseBonusOffer.obj().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // If the response lacks purchaseBonusOffer, the variable is still null here and !! throws,
      // so this field is required.
      return PurchaseBonusOfferAndroidMutation.Data(
        purchaseBonusOffer = _purchaseBonusOffer!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchaseBonusOfferAndroidMutation.Data
    ) {
      // A field name is written without a beginObject here, so the caller must already have an
      // object open.
      writer.name("purchaseBonusOffer")
      PurchaseBonusOffer.obj().toJson(writer, customScalarAdapters, value.purchaseBonusOffer)
    }
  }

  object PurchaseBonusOffer : Adapter<PurchaseBonusOfferAndroidMutation.PurchaseBonusOffer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PurchaseBonusOfferAndroidMutation.PurchaseBonusOffer {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // __typename is required in the same way: an object without it throws at !!.
      return PurchaseBonusOfferAndroidMutation.PurchaseBonusOffer(
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchaseBonusOfferAndroidMutation.PurchaseBonusOffer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
