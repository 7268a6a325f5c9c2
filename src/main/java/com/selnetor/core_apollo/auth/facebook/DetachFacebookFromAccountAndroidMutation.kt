/*
 * Describes the GraphQL mutation detach_fb_from_account, which takes no variables and selects only
 * __typename from its result. Apollo reads the document, id and name from the companion and parses
 * replies through the response adapter. It takes the field tree for rootField from the selections
 * object.
 */
package com.selnetor.core_apollo.auth.facebook

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.auth.facebook.adapter.DetachFacebookFromAccountAndroidMutation_ResponseAdapter
import com.selnetor.core_apollo.auth.facebook.selections.DetachFacebookFromAccountAndroidMutationSelections

class DetachFacebookFromAccountAndroidMutation() : Mutation<DetachFacebookFromAccountAndroidMutation.Data> {
  data class Data(
    val detach_fb_from_account: Detach_fb_from_account?
  ) : Mutation.Data

  /**
   * Holds only __typename. A null detach_fb_from_account in Data means the server returned no
   * object.
   */
  data class Detach_fb_from_account(
    val __typename: String
  )

  override fun adapter(): Adapter<Data> =
      DetachFacebookFromAccountAndroidMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Nothing is written because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.selnetor.core_apollo.type.Mutation.type
      )
          .selections(selections = DetachFacebookFromAccountAndroidMutationSelections.__root)
          .build()

  /**
   * With no properties every instance is interchangeable, so equality is by type and hashCode is
   * by class, which keeps the two consistent.
   */
  override fun equals(other: Any?): Boolean = other is DetachFacebookFromAccountAndroidMutation
  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "cc9dd5ee0dee0f3458fa784c140504b92198ae58101164e5a9d8f7733a7cba82"

    const val OPERATION_NAME: String = "DetachFacebookFromAccountAndroid"
    // No variables appear here, so unlike the attach mutation the string needs no escaped dollar
    // signs.
    val OPERATION_DOCUMENT: String =
        "mutation DetachFacebookFromAccountAndroid { detach_fb_from_account { __typename } }"
  }
}
