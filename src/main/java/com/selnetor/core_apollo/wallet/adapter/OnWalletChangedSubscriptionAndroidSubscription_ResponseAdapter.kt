/*
 * Converts the wallet-changed subscription payload between JSON and
 * OnWalletChangedSubscriptionAndroidSubscription.Data. fromJson scans the names for
 * onWalletChanged and reads it as a Double, and toJson writes that one name and value. The field
 * holds a bare number, so no nested adapter is involved.
 */
package com.selnetor.core_apollo.wallet.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selnetor.core_apollo.wallet.OnWalletChangedSubscriptionAndroidSubscription

// @formatter:off
@Suppress(
  "RedundantVisibilityModifier",
  "RemoveRedundantQualifierName",
  "unused",
  "UnusedImport",
  "ConvertArgumentToSet",
  "ConstPropertyName"
)
object OnWalletChangedSubscriptionAndroidSubscription_ResponseAdapter {
  /**
   * @return [OnWalletChangedSubscriptionAndroidSubscription.Data]
   */
  object Data : Adapter<OnWalletChangedSubscriptionAndroidSubscription.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("onWalletChanged")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnWalletChangedSubscriptionAndroidSubscription.Data {
      var onWalletChanged: Double? = null
      // Index 0 means the current name is "onWalletChanged". Any other result from selectName
      // stops the scan.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> onWalletChanged = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! makes parsing fail with a NullPointerException when the payload lacked onWalletChanged.
      return OnWalletChangedSubscriptionAndroidSubscription.Data(
        onWalletChanged = onWalletChanged!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnWalletChangedSubscriptionAndroidSubscription.Data
    ) {
      // The name is written before its value, as JsonWriter expects.
      writer.name("onWalletChanged")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.onWalletChanged)
    }
  }
}
