/*
 * Converts between JSON and the SubscribeUserToPushCampaignMutation model types, which nest a
 * toggleNotifyMe object holding one nullable notifyMe flag. Data.fromJson reads toggleNotifyMe and
 * hands its body to the ToggleNotifyMe adapter, and toJson follows the same path in reverse. Both
 * levels accept null, so a missing or null value gives a model holding null instead of an error.
 */
package com.selnetor.core_apollo.rewards.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.rewards.SubscribeUserToPushCampaignMutation

public object SubscribeUserToPushCampaignMutation_ResponseAdapter {
  public object Data : Adapter<SubscribeUserToPushCampaignMutation.Data> {
    /**
     * The position in this list is the number selectName returns, so index 0 means toggleNotifyMe.
     */
    public val RESPONSE_NAMES: List<String> = listOf("toggleNotifyMe")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubscribeUserToPushCampaignMutation.Data {
      var _toggleNotifyMe: SubscribeUserToPushCampaignMutation.ToggleNotifyMe? = null
      while (true) {
        // Reads fields until selectName returns something other than 0; with only one known name,
        // any other result ends the read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _toggleNotifyMe =
              ToggleNotifyMe.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If toggleNotifyMe never appeared, the variable stays null and Data is built with null,
      // since the field is optional here.
      return SubscribeUserToPushCampaignMutation.Data(_toggleNotifyMe)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SubscribeUserToPushCampaignMutation.Data
    ) {
      writer.name("toggleNotifyMe")
      ToggleNotifyMe.obj().nullable().toJson(writer, customScalarAdapters,
          value.toggleNotifyMe)
    }
  }

  public object ToggleNotifyMe : Adapter<SubscribeUserToPushCampaignMutation.ToggleNotifyMe> {
    public val RESPONSE_NAMES: List<String> = listOf("notifyMe")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubscribeUserToPushCampaignMutation.ToggleNotifyMe {
      var _notifyMe: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // notifyMe may be JSON null, which NullableBooleanAdapter returns as null.
          0 -> _notifyMe = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SubscribeUserToPushCampaignMutation.ToggleNotifyMe(
        _notifyMe
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SubscribeUserToPushCampaignMutation.ToggleNotifyMe
    ) {
      writer.name("notifyMe")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.notifyMe)
    }
  }
}
