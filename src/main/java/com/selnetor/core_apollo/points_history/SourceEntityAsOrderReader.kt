/*
 * Function object that builds the AsOrder form of a source entity by delegating the reader to
 * AsOrder's companion invoke.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.functions.Function1

internal object SourceEntityAsOrderReader : Function1<ResponseReader,
    GetPointsHistoryAndroidQuery.AsOrder> {
  override fun invoke(reader: ResponseReader): GetPointsHistoryAndroidQuery.AsOrder =
      GetPointsHistoryAndroidQuery.AsOrder.invoke(reader)
}
