package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds the whole query Data by delegating to its companion invoke.
 */
class DataMapper : ResponseFieldMapper<GetPointsHistoryAndroidQuery.Data> {
  override fun map(responseReader: ResponseReader): GetPointsHistoryAndroidQuery.Data =
      GetPointsHistoryAndroidQuery.Data.invoke(responseReader)
}
