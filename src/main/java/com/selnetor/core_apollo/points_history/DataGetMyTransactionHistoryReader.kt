/*
 * Wraps GetMyTransactionHistory construction in a stateless singleton function, so a Data-level
 * read can pass it when reading that nested object.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.functions.Function1

internal object DataGetMyTransactionHistoryReader :
    Function1<ResponseReader, GetPointsHistoryAndroidQuery.GetMyTransactionHistory> {
  override fun invoke(reader: ResponseReader): GetPointsHistoryAndroidQuery.GetMyTransactionHistory
      = GetPointsHistoryAndroidQuery.GetMyTransactionHistory.invoke(reader)
}
