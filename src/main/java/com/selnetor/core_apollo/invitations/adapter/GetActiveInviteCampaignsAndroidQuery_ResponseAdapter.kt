/*
 * Maps the JSON response of the active-invite-campaigns query to and from
 * GetActiveInviteCampaignsAndroidQuery models. Data.fromJson reads getActiveInviteCampaigns as a
 * list and hands each element to GetActiveInviteCampaign, which reads four scalars and delegates
 * thumbnail and banner to the Thumbnail and Banner adapters, each reading a single url string.
 * Every field is required, so a missing key ends in a NullPointerException from !!, and toJson
 * writes the names in the same order as RESPONSE_NAMES.
 */
package com.selnetor.core_apollo.invitations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.invitations.GetActiveInviteCampaignsAndroidQuery

object GetActiveInviteCampaignsAndroidQuery_ResponseAdapter {
  object GetActiveInviteCampaign : Adapter<GetActiveInviteCampaignsAndroidQuery.GetActiveInviteCampaign> {
    /**
     * selectName returns the position in this list, matched by the numbered branches 0 to 5 below,
     * so reordering or inserting a name means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "description",
      "verifiedInvitesCount",
      "thumbnail",
      "banner",
      "_id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetActiveInviteCampaignsAndroidQuery.GetActiveInviteCampaign {
      // Each local stays null until its key is read; a key sent twice keeps the last value.
      var title: String? = null
      var description: String? = null
      var verifiedInvitesCount: Int? = null
      var thumbnail: GetActiveInviteCampaignsAndroidQuery.Thumbnail? = null
      var banner: GetActiveInviteCampaignsAndroidQuery.Banner? = null
      var _id: String? = null
      while(true) {
        // Branch numbers follow RESPONSE_NAMES: the key "banner" yields 4 and fills banner; any
        // result without a branch ends the loop with whatever has been read so far.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> verifiedInvitesCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // thumbnail and banner are nested objects bracketed by obj(); they have no nullable()
          // wrapper, so a JSON null is not mapped to null here.
          3 -> thumbnail = Thumbnail.obj().fromJson(reader, customScalarAdapters)
          4 -> banner = Banner.obj().fromJson(reader, customScalarAdapters)
          5 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws if its key never arrived, so a campaign missing _id fails the whole parse
      // instead of yielding a partial object.
      return GetActiveInviteCampaignsAndroidQuery.GetActiveInviteCampaign(
        title = title!!,
        description = description!!,
        verifiedInvitesCount = verifiedInvitesCount!!,
        thumbnail = thumbnail!!,
        banner = banner!!,
        _id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetActiveInviteCampaignsAndroidQuery.GetActiveInviteCampaign,
    ) {
      // Output order matches RESPONSE_NAMES, so reading back this output takes branches 0 through
      // 5 in sequence.
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("verifiedInvitesCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.verifiedInvitesCount)
      writer.name("thumbnail")
      Thumbnail.obj().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("banner")
      Banner.obj().toJson(writer, customScalarAdapters, value.banner)
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
    }
  }

  object Banner : Adapter<GetActiveInviteCampaignsAndroidQuery.Banner> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetActiveInviteCampaignsAndroidQuery.Banner {
      // Banner and Thumbnail share this one-field shape; both require url, and a missing one
      // throws at the !! below.
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetActiveInviteCampaignsAndroidQuery.Banner(
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetActiveInviteCampaignsAndroidQuery.Banner,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Thumbnail : Adapter<GetActiveInviteCampaignsAndroidQuery.Thumbnail> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetActiveInviteCampaignsAndroidQuery.Thumbnail {
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetActiveInviteCampaignsAndroidQuery.Thumbnail(
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetActiveInviteCampaignsAndroidQuery.Thumbnail,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Data : Adapter<GetActiveInviteCampaignsAndroidQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getActiveInviteCampaigns"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetActiveInviteCampaignsAndroidQuery.Data {
      var getActiveInviteCampaigns:
          List<GetActiveInviteCampaignsAndroidQuery.GetActiveInviteCampaign>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() walks the JSON array and applies obj() to every element, so three campaign
          // objects produce a three-element list in the same order, and an empty array gives an
          // empty list.
          0 -> getActiveInviteCampaigns =
              GetActiveInviteCampaign.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetActiveInviteCampaignsAndroidQuery.Data(
        getActiveInviteCampaigns = getActiveInviteCampaigns!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetActiveInviteCampaignsAndroidQuery.Data,
    ) {
      writer.name("getActiveInviteCampaigns")
      // Writes the array through the same list() and obj() chain used for reading, keeping element
      // order.
      GetActiveInviteCampaign.obj().list().toJson(writer, customScalarAdapters,
          value.getActiveInviteCampaigns)
    }
  }
}
