/*
 * Writes a list of Result objects into an Apollo list writer, one nested object per element.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseWriter

import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object GetMyTransactionHistoryResultsMarshaller :
    Function2<List<GetPointsHistoryAndroidQuery.Result>?, ResponseWriter.ListItemWriter, Unit> {
  override fun
      /**
       * Each item supplies its own marshaller, so two results give two writeObject calls in list
       * order; a null list skips forEach and the elvis yields Unit, writing nothing.
       */
      invoke(list: List<GetPointsHistoryAndroidQuery.Result>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit = list?.forEach { listItemWriter.writeObject(it.marshaller()) } ?: Unit
}
