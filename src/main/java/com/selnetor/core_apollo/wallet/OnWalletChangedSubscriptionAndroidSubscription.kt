/*
 * Defines the wallet change subscription, which takes no variables and receives onWalletChanged as
 * a Double in each event's Data. Apollo sends it using the id, name and document text and decodes
 * each incoming payload with the response adapter, while rootField pairs the Subscription root
 * type with the compiled selections.
 */
package com.selnetor.core_apollo.wallet

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.wallet.adapter.OnWalletChangedSubscriptionAndroidSubscription_ResponseAdapter
import com.selnetor.core_apollo.wallet.selections.OnWalletChangedSubscriptionAndroidSubscriptionSelections

class OnWalletChangedSubscriptionAndroidSubscription :
    Subscription<OnWalletChangedSubscriptionAndroidSubscription.Data> {
  override fun adapter(): Adapter<OnWalletChangedSubscriptionAndroidSubscription.Data> =
      OnWalletChangedSubscriptionAndroidSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.selnetor.core_apollo.type.Subscription.type
      )
      .selections(OnWalletChangedSubscriptionAndroidSubscriptionSelections.__root)
      .build()

  override fun id() = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  /**
   * No variables exist, so nothing is serialized.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Equality and hash depend on the class alone, so all instances count as one subscription.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * onWalletChanged is a non-null Double, so each event carries the value directly rather than a
   * nested object.
   */
  data class Data(
    val onWalletChanged: Double,
  ) : Subscription.Data

  companion object {
    const val OPERATION_ID: String =
        "e5504286996167fd4ad210c12eda6efddf6283017de7ff9aba34ab27233b3a09"

    val OPERATION_DOCUMENT: String
      get() = "subscription OnWalletChangedSubscriptionAndroid { onWalletChanged }"

    const val OPERATION_NAME: String = "OnWalletChangedSubscriptionAndroid"
  }
}
