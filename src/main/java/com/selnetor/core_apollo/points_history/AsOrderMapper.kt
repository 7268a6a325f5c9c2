/*
 * Adapts the query's AsOrder type to Apollo's ResponseFieldMapper: map hands the reader unchanged
 * to AsOrder's companion invoke.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AsOrderMapper : ResponseFieldMapper<GetPointsHistoryAndroidQuery.AsOrder> {
  public override fun map(responseReader: ResponseReader): GetPointsHistoryAndroidQuery.AsOrder =
      GetPointsHistoryAndroidQuery.AsOrder.invoke(responseReader)
}
