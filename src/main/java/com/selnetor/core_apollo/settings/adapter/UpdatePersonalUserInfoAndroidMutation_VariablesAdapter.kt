/*
 * Serializes the personal-info update mutation's variables: an optional avatar upload, written
 * only when present, and a required profile input object. The avatar is written by whichever
 * adapter the supplied custom scalar adapters return for the Upload type.
 */
package com.selnetor.core_apollo.settings.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.selnetor.core_apollo.settings.UpdatePersonalUserInfoAndroidMutation
import com.selnetor.core_apollo.type.Upload
import com.selnetor.core_apollo.type.adapter.UpdateProfileOptionalInput_InputAdapter

public object UpdatePersonalUserInfoAndroidMutation_VariablesAdapter : Adapter<UpdatePersonalUserInfoAndroidMutation> {
  /**
   * Throws, because these variables are never parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdatePersonalUserInfoAndroidMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdatePersonalUserInfoAndroidMutation,
  ) {
    // An Absent avatar omits the key entirely, which differs from sending null. The check also
    // ensures present() only ever receives a Present value.
    if (value.avatar is Optional.Present) {
      writer.name("avatar")
      // The adapter comes from customScalarAdapters, keyed by Upload.type, rather than from a
      // fixed class. The mapping configured there therefore decides how the avatar is written.
      customScalarAdapters.responseAdapterFor<Any>(Upload.type).present().toJson(writer, customScalarAdapters, value.avatar)
    }
    writer.name("input")
    UpdateProfileOptionalInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
