/*
 * Converts the push-campaign subscription response, a required me object holding an optional
 * notifyMe flag, to and from its generated Kotlin classes. Data passes the me object to Me through
 * obj(), which opens and closes the JSON object around the field loop in Me.
 */
package com.selnetor.core_apollo.rewards.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.GetIsSubscribeToPushCampaignQuery

object GetIsSubscribeToPushCampaignQuery_ResponseAdapter {
  object Data : Adapter<GetIsSubscribeToPushCampaignQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("me")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetIsSubscribeToPushCampaignQuery.Data {
      var me: GetIsSubscribeToPushCampaignQuery.Me? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> me = Me.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // me is required, so a response without it throws at the !!.
      return GetIsSubscribeToPushCampaignQuery.Data(me = me!!)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetIsSubscribeToPushCampaignQuery.Data,
    ) {
      writer.name("me")
      Me.obj().toJson(writer, customScalarAdapters, value.me)
    }
  }

  object Me : Adapter<GetIsSubscribeToPushCampaignQuery.Me> {
    public val RESPONSE_NAMES: List<String> = listOf("notifyMe")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetIsSubscribeToPushCampaignQuery.Me {
      var notifyMe: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts JSON null, and no !! follows below, so an absent or
          // null notifyMe yields Me(notifyMe = null) instead of failing.
          0 -> notifyMe = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetIsSubscribeToPushCampaignQuery.Me(notifyMe = notifyMe)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetIsSubscribeToPushCampaignQuery.Me,
    ) {
      writer.name("notifyMe")
      // A null notifyMe is written as JSON null rather than left out, so the written object always
      // has the notifyMe key.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.notifyMe)
    }
  }
}
