/*
 * Reads one element of a transaction list as a Transaction object.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.functions.Function1

internal object ResultTransactionListItemReader :
    Function1<ResponseReader.ListItemReader, GetPointsHistoryAndroidQuery.Transaction> {
  /**
   * readObject opens the element's nested object and hands its reader to ResultTransactionReader,
   * which builds the Transaction.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): GetPointsHistoryAndroidQuery.Transaction =
      reader.readObject<GetPointsHistoryAndroidQuery.Transaction>(ResultTransactionReader)
}
