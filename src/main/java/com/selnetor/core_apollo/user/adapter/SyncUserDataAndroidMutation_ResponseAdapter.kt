/*
 * Converts the mutation's response JSON to and from SyncUserDataAndroidMutation.Data. fromJson
 * reads names in a loop, decodes syncUserData as a Boolean and builds Data. toJson writes the one
 * field back.
 */
package com.selnetor.core_apollo.user.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.user.SyncUserDataAndroidMutation

object SyncUserDataAndroidMutation_ResponseAdapter {
  object Data : Adapter<SyncUserDataAndroidMutation.Data> {
    /**
     * selectName returns a position in this list, so 0 stands for syncUserData.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "syncUserData"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyncUserDataAndroidMutation.Data {
      var _syncUserData: Boolean? = null

      // Reading stops at the first result other than 0. A second syncUserData before that replaces
      // the first.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _syncUserData = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If syncUserData never appeared, _syncUserData stays null and the !! throws.
      return SyncUserDataAndroidMutation.Data(
        syncUserData = _syncUserData!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SyncUserDataAndroidMutation.Data) {
      // Writing the name first gives the Boolean its key in the output object.
      writer.name("syncUserData")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.syncUserData)
    }
  }
}
