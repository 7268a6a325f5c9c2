/*
 * Describes the SetOfferFavoriteStatusAndroid GraphQL mutation for the Apollo Kotlin client. The
 * offerId and status values become the required $offerId (ID!) and $status (Boolean!) variables,
 * and the client sends the companion object's document, name and id. The reply is read into Data,
 * which holds the offer's resulting isFavorite flag.
 */
package com.selnetor.core_apollo.marketplace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.adapter.SetOfferFavoriteStatusAndroidMutation_ResponseAdapter
import com.selnetor.core_apollo.marketplace.adapter.SetOfferFavoriteStatusAndroidMutation_VariablesAdapter
import com.selnetor.core_apollo.marketplace.selections.SetOfferFavoriteStatusAndroidMutationSelections

/**
 * Triggers an offer favorite status update (use only on Android)
 */
data class SetOfferFavoriteStatusAndroidMutation(
  val offerId: String,
  val status: Boolean
) : Mutation<SetOfferFavoriteStatusAndroidMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Delegates to the variables adapter, which writes offerId and status from this instance; both
   * properties are non-null, matching ID! and Boolean! in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit
      = SetOfferFavoriteStatusAndroidMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = SetOfferFavoriteStatusAndroidMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.selnetor.core_apollo.type.Mutation.type)
      .selections(SetOfferFavoriteStatusAndroidMutationSelections.__root).build()

  data class Data(
    val setOfferFavoriteStatus: SetOfferFavoriteStatus
  ) : Mutation.Data

  /**
   * isFavorite is nullable, so callers must handle a null flag even when the mutation returns a
   * result.
   */
  data class SetOfferFavoriteStatus(
    val isFavorite: Boolean?
  )

  companion object {
    const val OPERATION_ID: String = "3ddac5109bb2dd50ef47bb58a2b5a553d27a1db13c254cf0d5023f9b6c39a55b"

    /**
     * The getter builds the string on each read, and ${'$'} yields the literal dollar signs of the
     * GraphQL variables.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation SetOfferFavoriteStatusAndroid(${'$'}offerId: ID!, ${'$'}status: Boolean!) { setOfferFavoriteStatus(offerId: ${'$'}offerId, status: ${'$'}status) { isFavorite } }"

    const val OPERATION_NAME: String = "SetOfferFavoriteStatusAndroid"
  }
}
