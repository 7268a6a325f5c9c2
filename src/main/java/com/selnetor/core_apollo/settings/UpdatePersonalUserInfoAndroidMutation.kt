package com.selnetor.core_apollo.settings

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.settings.adapter.UpdatePersonalUserInfoAndroidMutation_ResponseAdapter
import com.selnetor.core_apollo.settings.adapter.UpdatePersonalUserInfoAndroidMutation_VariablesAdapter
import com.selnetor.core_apollo.settings.selections.UpdatePersonalUserInfoAndroidMutationSelections
import com.selnetor.core_apollo.type.UpdateProfileOptionalInput

/**
 * avatar defaults to Optional.Absent, so the variable is left out of the request entirely rather
 * than sent as null. input has no default because the document declares it non-null and it must
 * always be sent.
 */
data class UpdatePersonalUserInfoAndroidMutation(
    val avatar: Optional<Any> = Optional.Absent,
    val input: UpdateProfileOptionalInput,
) : Mutation<UpdatePersonalUserInfoAndroidMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdatePersonalUserInfoAndroidMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> =
      UpdatePersonalUserInfoAndroidMutation_ResponseAdapter.Data.obj()

  /**
   * Root for cache reads and writes, typed as the schema's Mutation type.
   */
  override fun rootField(): CompiledField {
      val field = CompiledField.Builder(name = "data", type = com.selnetor.core_apollo.type.Mutation.type)
          .selections(UpdatePersonalUserInfoAndroidMutationSelections.__root).build()
      return field
  }

  data class Data(
    val update_my_profile: String,
  ) : Mutation.Data

  companion object {
    /**
     * Identifies the exact text of OPERATION_DOCUMENT. If the document text changes, this value
     * has to change with it.
     */
    const val OPERATION_ID: String = "b419570378072cbcc8f8e7838b338c509fa44dccac814377cbc0098fbf6d5499"

    const val OPERATION_NAME: String = "UpdatePersonalUserInfoAndroid"

    val OPERATION_DOCUMENT: String
      get() =
            "mutation UpdatePersonalUserInfoAndroid(\$avatar: Upload, \$input: UpdateProfileOptionalInput!) { update_my_profile(avatar: \$avatar, input: \$input) }"

  }
}
