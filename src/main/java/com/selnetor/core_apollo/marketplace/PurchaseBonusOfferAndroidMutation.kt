/*
 * Describes the PurchaseBonusOfferAndroid mutation, which sends one PurchaseBonusOfferInput object
 * and gets back only the __typename of the result. serializeVariables hands this instance to the
 * variables adapter, and adapter() returns the Data response adapter wrapped by obj(). rootField
 * attaches the selection tree to the schema's Mutation type rather than Query. The fixed id,
 * document and name come from the companion object.
 */
package com.selnetor.core_apollo.marketplace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.marketplace.adapter.PurchaseBonusOfferAndroidMutation_ResponseAdapter
import com.selnetor.core_apollo.marketplace.adapter.PurchaseBonusOfferAndroidMutation_VariablesAdapter
import com.selnetor.core_apollo.marketplace.selections.PurchaseBonusOfferAndroidMutationSelections
import com.selnetor.core_apollo.type.PurchaseBonusOfferInput

public data class PurchaseBonusOfferAndroidMutation(
  public val input: PurchaseBonusOfferInput,
) : Mutation<PurchaseBonusOfferAndroidMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PurchaseBonusOfferAndroidMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PurchaseBonusOfferAndroidMutation_ResponseAdapter.Data.obj()

  /**
   * The root type is the schema's Mutation type, which matches the mutation keyword in
   * OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selnetor.core_apollo.type.Mutation.type
  )
  .selections(selections = PurchaseBonusOfferAndroidMutationSelections.__root)
  .build()

  public data class Data(
    public val purchaseBonusOffer: PurchaseBonusOffer,
  ) : Mutation.Data

  /**
   * Only __typename is selected, so a successful parse confirms that purchaseBonusOffer returned a
   * non-null object and gives its type name, nothing more.
   */
  public data class PurchaseBonusOffer(
    public val __typename: String,
  )

  public companion object {
    /**
     * This fixed id string is what id() returns for the mutation.
     */
    public const val OPERATION_ID: String =
        "008623e39ab205deab257b02c940122e183671d01706af5da73d5dfdcd4ef18c"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation PurchaseBonusOfferAndroid($input: PurchaseBonusOfferInput!) {
     *   purchaseBonusOffer(input: $input) {
     *     __typename
     *   }
     * }
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation PurchaseBonusOfferAndroid(${'$'}input: PurchaseBonusOfferInput!) { purchaseBonusOffer(input: ${'$'}input) { __typename } }"

    public const val OPERATION_NAME: String = "PurchaseBonusOfferAndroid"
  }
}
