/*
 * Converts the JSON response of the active partner app campaign query to and from its generated
 * Kotlin classes. Data reads the top-level field and hands the nested object to
 * GetActivePartnerAppCampaign, which hands its image and logo objects to AppImage and AppLogo.
 * Each fromJson gathers fields into local nullables by looping over the reader, then builds the
 * result in one constructor call. Each toJson writes the same fields back in a fixed order. The
 * adapter objects hold no mutable state, so one instance serves every call.
 */
package com.selnetor.core_apollo.rewards.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.GetActivePartnerAppCampaignAndroidQuery
import com.selnetor.core_apollo.type.PartnerAppCampaignStatus
import com.selnetor.core_apollo.type.adapter.PartnerAppCampaignStatus_ResponseAdapter

object GetActivePartnerAppCampaignAndroidQuery_ResponseAdapter {
  object Data : Adapter<GetActivePartnerAppCampaignAndroidQuery.Data> {
    /**
     * Positions in this list are the indexes matched by the when-branches in fromJson, so the list
     * and the branches must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getActivePartnerAppCampaign")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetActivePartnerAppCampaignAndroidQuery.Data {
      var getActivePartnerAppCampaign:
          GetActivePartnerAppCampaignAndroidQuery.GetActivePartnerAppCampaign? = null
      // Each pass asks the reader for the next field whose name appears in RESPONSE_NAMES; index 0
      // selects the only known field and any other result ends the loop, so an absent key leaves
      // the variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() wraps obj() so a JSON null comes back as null before obj() tries to open an
          // object; for example {"getActivePartnerAppCampaign": null} yields
          // Data(getActivePartnerAppCampaign = null) with no error.
          0 -> getActivePartnerAppCampaign =
              GetActivePartnerAppCampaign.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetActivePartnerAppCampaignAndroidQuery.Data(
        getActivePartnerAppCampaign =
        getActivePartnerAppCampaign)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetActivePartnerAppCampaignAndroidQuery.Data,
    ) {
      // No object braces are written here; the caller that drives this adapter owns the enclosing
      // object, while nested objects get theirs from obj().
      writer.name("getActivePartnerAppCampaign")
      GetActivePartnerAppCampaign.obj().nullable().toJson(writer,
          customScalarAdapters, value.getActivePartnerAppCampaign)
    }
  }

  object GetActivePartnerAppCampaign :
      Adapter<GetActivePartnerAppCampaignAndroidQuery.GetActivePartnerAppCampaign> {
    /**
     * Index order here fixes the when-branches below: "status" sits at index 4, so reordering the
     * list without the branches would route values into the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("_id", "title", "description", "deepLink",
        "status", "reward", "maximumDownloads", "downloadsCount", "isClaimed", "appImage", "appLogo")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetActivePartnerAppCampaignAndroidQuery.GetActivePartnerAppCampaign {
      var _id: String? = null
      var title: String? = null
      var description: String? = null
      var deepLink: String? = null
      var status: PartnerAppCampaignStatus? = null
      var reward: Double? = null
      var maximumDownloads: Double? = null
      var downloadsCount: Double? = null
      var isClaimed: Boolean? = null
      var appImage: GetActivePartnerAppCampaignAndroidQuery.AppImage? = null
      var appLogo: GetActivePartnerAppCampaignAndroidQuery.AppLogo? = null
      // Fields may arrive in any order; if a key repeats, the later value replaces the earlier one
      // because each branch simply reassigns its variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> deepLink = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> status = PartnerAppCampaignStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The three numeric fields are read as Double, so a JSON integer such as 100 becomes
          // 100.0.
          5 -> reward = DoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> maximumDownloads = DoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> downloadsCount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> isClaimed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // appImage and appLogo have no nullable() wrapper, so obj() expects a JSON object for
          // each and AppImage or AppLogo reads the fields inside it.
          9 -> appImage = AppImage.obj().fromJson(reader, customScalarAdapters)
          10 -> appLogo = AppLogo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required: any key absent from the response leaves its variable null and the
      // !! turns that into a NullPointerException, so the campaign fails to parse instead of being
      // built partly.
      return GetActivePartnerAppCampaignAndroidQuery.GetActivePartnerAppCampaign(_id = _id!!,
          title = title!!, description = description!!, deepLink = deepLink!!, status = status!!,
          reward = reward!!, maximumDownloads = maximumDownloads!!, downloadsCount =
          downloadsCount!!, isClaimed = isClaimed!!, appImage = appImage!!, appLogo = appLogo!!)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetActivePartnerAppCampaignAndroidQuery.GetActivePartnerAppCampaign,
    ) {
      // Writes all eleven fields in the same order as RESPONSE_NAMES, so output read back through
      // fromJson restores the same field values.
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("deepLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.deepLink)

      writer.name("status")
      PartnerAppCampaignStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("reward")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.reward)

      writer.name("maximumDownloads")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.maximumDownloads)

      writer.name("downloadsCount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.downloadsCount)

      writer.name("isClaimed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isClaimed)

      writer.name("appImage")
      AppImage.obj().toJson(writer, customScalarAdapters, value.appImage)

      writer.name("appLogo")
      AppLogo.obj().toJson(writer, customScalarAdapters, value.appLogo)
    }
  }

  object AppImage : Adapter<GetActivePartnerAppCampaignAndroidQuery.AppImage> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * The image object carries a single required url; a missing url throws at the !! below.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetActivePartnerAppCampaignAndroidQuery.AppImage {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetActivePartnerAppCampaignAndroidQuery.AppImage(url = url!!)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetActivePartnerAppCampaignAndroidQuery.AppImage,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object AppLogo : Adapter<GetActivePartnerAppCampaignAndroidQuery.AppLogo> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Same shape as AppImage but builds an AppLogo, since the two results are different generated
     * types.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetActivePartnerAppCampaignAndroidQuery.AppLogo {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetActivePartnerAppCampaignAndroidQuery.AppLogo(url = url!!)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetActivePartnerAppCampaignAndroidQuery.AppLogo,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
