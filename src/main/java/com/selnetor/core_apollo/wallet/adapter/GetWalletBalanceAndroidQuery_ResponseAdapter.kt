/*
 * Converts the wallet balance query response between JSON and GetWalletBalanceAndroidQuery.Data,
 * with one adapter for each nesting level. Data handles the root object and hands the "me" object
 * to Me, which reads and writes the walletBalance double. toJson writes the same names in the same
 * nesting. Both levels require their single field, so parsing fails when either one is absent.
 */
package com.selnetor.core_apollo.wallet.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selnetor.core_apollo.wallet.GetWalletBalanceAndroidQuery

// @formatter:off
@Suppress(
  "RedundantVisibilityModifier",
  "RemoveRedundantQualifierName",
  "unused",
  "UnusedImport",
  "ConvertArgumentToSet",
  "ConstPropertyName"
)
object GetWalletBalanceAndroidQuery_ResponseAdapter {
  /**
   * @return [GetWalletBalanceAndroidQuery.Data]
   */
  object Data : Adapter<GetWalletBalanceAndroidQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWalletBalanceAndroidQuery.Data {
      // selectName gives the index of the current name within RESPONSE_NAMES. With only "me"
      // listed, 0 reads it and any other result ends the loop, which leaves me null if the field
      // never appeared.
      var me: GetWalletBalanceAndroidQuery.Me? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Me so the object's braces are consumed around Me.fromJson, which itself
          // reads only names and values.
          0 -> me = Me.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // me!! throws a NullPointerException when no "me" field was read.
      return GetWalletBalanceAndroidQuery.Data(
        me = me!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWalletBalanceAndroidQuery.Data
    ) {
      writer.name("me")
      Me.obj().toJson(writer, customScalarAdapters, value.me)
    }
  }

  /**
   * @return [GetWalletBalanceAndroidQuery.Me]
   */
  object Me : Adapter<GetWalletBalanceAndroidQuery.Me> {
    public val RESPONSE_NAMES: List<String> = listOf("walletBalance")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWalletBalanceAndroidQuery.Me {
      var walletBalance: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> walletBalance = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rule as in Data: a missing walletBalance makes !! throw.
      return GetWalletBalanceAndroidQuery.Me(
        walletBalance = walletBalance!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWalletBalanceAndroidQuery.Me
    ) {
      writer.name("walletBalance")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.walletBalance)
    }
  }
}
