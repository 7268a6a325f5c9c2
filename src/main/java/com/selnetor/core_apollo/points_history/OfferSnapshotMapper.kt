/*
 * Adapts OfferSnapshot to Apollo's ResponseFieldMapper; map reads nothing itself and delegates the
 * whole reader to OfferSnapshot's companion invoke.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class OfferSnapshotMapper : ResponseFieldMapper<GetPointsHistoryAndroidQuery.OfferSnapshot> {
  public override
      fun map(responseReader: ResponseReader): GetPointsHistoryAndroidQuery.OfferSnapshot =
      GetPointsHistoryAndroidQuery.OfferSnapshot.invoke(responseReader)
}
