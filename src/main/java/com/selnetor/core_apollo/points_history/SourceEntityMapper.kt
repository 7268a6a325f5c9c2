/*
 * Adapts SourceEntity to Apollo's ResponseFieldMapper; map reads nothing itself and delegates the
 * whole reader to SourceEntity's companion invoke.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SourceEntityMapper : ResponseFieldMapper<GetPointsHistoryAndroidQuery.SourceEntity> {
  public override
      fun map(responseReader: ResponseReader): GetPointsHistoryAndroidQuery.SourceEntity =
      GetPointsHistoryAndroidQuery.SourceEntity.invoke(responseReader)
}
