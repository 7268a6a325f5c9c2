/*
 * Singleton function that turns a reader positioned on a transaction object into a Transaction;
 * the list-item reader reuses it.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.functions.Function1

internal object ResultTransactionReader : Function1<ResponseReader,
    GetPointsHistoryAndroidQuery.Transaction> {
  override fun invoke(reader: ResponseReader): GetPointsHistoryAndroidQuery.Transaction =
      GetPointsHistoryAndroidQuery.Transaction.invoke(reader)
}
