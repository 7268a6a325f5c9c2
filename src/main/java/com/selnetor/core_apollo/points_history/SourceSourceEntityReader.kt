/*
 * Stateless function object that builds the SourceEntity nested in a source by handing the reader
 * to SourceEntity's companion invoke.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.functions.Function1

internal object SourceSourceEntityReader : Function1<ResponseReader,
    GetPointsHistoryAndroidQuery.SourceEntity> {
  override fun invoke(reader: ResponseReader): GetPointsHistoryAndroidQuery.SourceEntity =
      GetPointsHistoryAndroidQuery.SourceEntity.invoke(reader)
}
