/*
 * Converts the JSON response of the market-banner-by-country query to and from its two model
 * types. Data reads the single getMarketBannerByCountry field and passes that object to
 * GetMarketBannerByCountry, which reads the banner url. The banner itself may be null or absent,
 * but a banner that is present must carry a url. Both adapters are stateless and read only the
 * fields of an object their caller has opened.
 */
package com.selnetor.core_apollo.marketplace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.GetMarketBannerByCountryAndroidQuery

object GetMarketBannerByCountryAndroidQuery_ResponseAdapter {
  object Data : Adapter<GetMarketBannerByCountryAndroidQuery.Data> {
    val RESPONSE_NAMES = listOf("getMarketBannerByCountry")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMarketBannerByCountryAndroidQuery.Data {
      var _getMarketBannerByCountry: GetMarketBannerByCountryAndroidQuery.GetMarketBannerByCountry?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into null before obj() would try to open an object, so a
          // null banner yields Data with getMarketBannerByCountry set to null.
          0 -> _getMarketBannerByCountry =
              GetMarketBannerByCountry.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No !! here: if the key is missing entirely, Data is still built with a null banner rather
      // than failing.
      return GetMarketBannerByCountryAndroidQuery.Data(
        getMarketBannerByCountry = _getMarketBannerByCountry
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMarketBannerByCountryAndroidQuery.Data
    ) {
      // A null banner is written as "getMarketBannerByCountry": null, so the key is always present
      // in the output.
      writer.name("getMarketBannerByCountry")
      GetMarketBannerByCountry.obj().nullable().toJson(writer,
          customScalarAdapters, value.getMarketBannerByCountry)
    }
  }

  object GetMarketBannerByCountry :
      Adapter<GetMarketBannerByCountryAndroidQuery.GetMarketBannerByCountry> {
    val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMarketBannerByCountryAndroidQuery.GetMarketBannerByCountry {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is required, so when the banner object exists but lacks url, the !! throws and fails
      // the whole response instead of producing a banner without a url.
      return GetMarketBannerByCountryAndroidQuery.GetMarketBannerByCountry(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMarketBannerByCountryAndroidQuery.GetMarketBannerByCountry
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
