/*
 * Converts the data object of GetSocialLinksByCountryAndroidQuery between JSON and Kotlin. Data
 * reads the "getSocialLinksByCountry" array and hands each element to GetSocialLinksByCountry,
 * which reads a MediaSource through MediaSource_ResponseAdapter and an optional url. Both fromJson
 * methods collect fields into nullable locals while selectName matches RESPONSE_NAMES, then apply
 * !! to the required ones. Both toJson methods write every field in list order.
 */
package com.selnetor.core_apollo.marketplace.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.GetSocialLinksByCountryAndroidQuery
import com.selnetor.core_apollo.type.MediaSource
import com.selnetor.core_apollo.type.adapter.MediaSource_ResponseAdapter

public object GetSocialLinksByCountryAndroidQuery_ResponseAdapter {
  public object Data : Adapter<GetSocialLinksByCountryAndroidQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getSocialLinksByCountry")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSocialLinksByCountryAndroidQuery.Data {
      var _getSocialLinksByCountry: List<GetSocialLinksByCountryAndroidQuery.GetSocialLinksByCountry>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element must be a non-null object, and obj() wraps the element adapter so
          // that it begins and ends that object.
          0 -> _getSocialLinksByCountry = GetSocialLinksByCountry.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // A missing or null list throws NullPointerException at !!, while an empty array gives an
      // empty list.
      return GetSocialLinksByCountryAndroidQuery.Data(
        getSocialLinksByCountry = _getSocialLinksByCountry!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSocialLinksByCountryAndroidQuery.Data,
    ) {
      writer.name("getSocialLinksByCountry")
      GetSocialLinksByCountry.obj().list().toJson(writer, customScalarAdapters,
          value.getSocialLinksByCountry)
    }
  }

  public object GetSocialLinksByCountry :
      Adapter<GetSocialLinksByCountryAndroidQuery.GetSocialLinksByCountry> {
    /**
     * Index 0 is source and index 1 is url, matching the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("source", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSocialLinksByCountryAndroidQuery.GetSocialLinksByCountry {
      var _source: MediaSource? = null
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum value is decoded by MediaSource_ResponseAdapter, so how an unfamiliar string
          // is handled is decided there.
          0 -> _source = MediaSource_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // source is required and throws NullPointerException at !! if it is absent, while url stays
      // null when it is missing or null.
      return GetSocialLinksByCountryAndroidQuery.GetSocialLinksByCountry(
        source = _source!!,
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSocialLinksByCountryAndroidQuery.GetSocialLinksByCountry,
    ) {
      writer.name("source")
      MediaSource_ResponseAdapter.toJson(writer, customScalarAdapters, value.source)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
