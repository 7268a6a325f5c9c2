/*
 * Lets Apollo's mapper interface build the query's Source type by passing the reader straight to
 * Source's companion invoke.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SourceMapper : ResponseFieldMapper<GetPointsHistoryAndroidQuery.Source> {
  public override fun map(responseReader: ResponseReader): GetPointsHistoryAndroidQuery.Source =
      GetPointsHistoryAndroidQuery.Source.invoke(responseReader)
}
