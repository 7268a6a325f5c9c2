/*
 * Singleton function that turns a reader positioned on a result object into a Result; the
 * list-item reader reuses it for every element.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.functions.Function1

internal object GetMyTransactionHistoryResultReader :
    Function1<ResponseReader, GetPointsHistoryAndroidQuery.Result> {
  override fun invoke(reader: ResponseReader): GetPointsHistoryAndroidQuery.Result =
      GetPointsHistoryAndroidQuery.Result.invoke(reader)
}
