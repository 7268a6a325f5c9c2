/*
 * Function object that builds the AsStep form of a source entity by delegating the reader to
 * AsStep's companion invoke.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.functions.Function1

internal object SourceEntityAsStepReader : Function1<ResponseReader,
    GetPointsHistoryAndroidQuery.AsStep> {
  override fun invoke(reader: ResponseReader): GetPointsHistoryAndroidQuery.AsStep =
      GetPointsHistoryAndroidQuery.AsStep.invoke(reader)
}
