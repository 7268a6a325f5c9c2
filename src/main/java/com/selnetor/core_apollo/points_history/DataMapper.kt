package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps the query's Data type by handing the reader straight to Data.invoke: builds the whole query
 * Data by delegating to its companion invoke.
 */
public class DataMapper : ResponseFieldMapper<GetPointsHistoryAndroidQuery.Data> {
  public override fun map(responseReader: ResponseReader): GetPointsHistoryAndroidQuery.Data =
      GetPointsHistoryAndroidQuery.Data.invoke(responseReader)
}
