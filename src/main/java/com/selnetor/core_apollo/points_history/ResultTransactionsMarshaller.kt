/*
 * Writes a list of Transaction objects into an Apollo list writer, one nested object per element.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseWriter

import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object ResultTransactionsMarshaller :
    Function2<List<GetPointsHistoryAndroidQuery.Transaction>?, ResponseWriter.ListItemWriter, Unit> {
  override fun
      /**
       * Each transaction writes through its own marshaller, keeping list order; a null list skips
       * forEach and the elvis yields Unit, so nothing is written.
       */
      invoke(list: List<GetPointsHistoryAndroidQuery.Transaction>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit = list?.forEach { listItemWriter.writeObject(it.marshaller()) } ?: Unit
}
