/*
 * Adapts the query's AsStep type to Apollo's ResponseFieldMapper: map does no reading itself and
 * hands the reader to AsStep's companion invoke.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AsStepMapper : ResponseFieldMapper<GetPointsHistoryAndroidQuery.AsStep> {
  public override fun map(responseReader: ResponseReader): GetPointsHistoryAndroidQuery.AsStep =
      GetPointsHistoryAndroidQuery.AsStep.invoke(responseReader)
}
