/*
 * Reads one element of a results list as a Result object.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.functions.Function1

internal object GetMyTransactionHistoryResultListItemReader :
    Function1<ResponseReader.ListItemReader, GetPointsHistoryAndroidQuery.Result> {
  /**
   * readObject opens the element's nested object and passes its reader to
   * GetMyTransactionHistoryResultReader, which builds the Result.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): GetPointsHistoryAndroidQuery.Result =
      reader.readObject<GetPointsHistoryAndroidQuery.Result>(GetMyTransactionHistoryResultReader)
}
