/*
 * Converts the JSON object of the profile update reply to and from
 * UpdatePersonalUserInfoAndroidMutation.Data. Reading matches each name against RESPONSE_NAMES and
 * keeps only update_my_profile. Writing emits that one name and its string, and leaves the object
 * brackets to the wrapping adapter.
 */
package com.selnetor.core_apollo.settings.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.settings.UpdatePersonalUserInfoAndroidMutation

object UpdatePersonalUserInfoAndroidMutation_ResponseAdapter {
  object Data : Adapter<UpdatePersonalUserInfoAndroidMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("update_my_profile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePersonalUserInfoAndroidMutation.Data {
      var updateMyProfile: String? = null

      // selectName gives the index of the current name in RESPONSE_NAMES, so 0 means
      // update_my_profile. Any other result ends the loop. If the key repeats, the later value
      // overwrites the earlier one.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        updateMyProfile = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // `!!` throws if update_my_profile never appeared, so a reply without it fails here instead
      // of producing a Data.
      return UpdatePersonalUserInfoAndroidMutation.Data(
              update_my_profile = updateMyProfile!!
      )
    }

    /**
     * Writes only the field name and value. The enclosing braces come from the .obj() wrapper that
     * the mutation uses.
     */
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdatePersonalUserInfoAndroidMutation.Data
    ) {
      writer.name("update_my_profile")
      StringAdapter.toJson(writer, customScalarAdapters, value.update_my_profile)
    }
  }
}
