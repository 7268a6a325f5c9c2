/*
 * Wraps GetPointsHistoryAndroidQuery.Source parsing as a reusable function object, passing each
 * ResponseReader straight to Source's invoke operator.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseReader

internal object SourceReader : Function1<ResponseReader, GetPointsHistoryAndroidQuery.Source> {
  override fun invoke(responseReader: ResponseReader): GetPointsHistoryAndroidQuery.Source =
      GetPointsHistoryAndroidQuery.Source.invoke(responseReader)

}
