/*
 * Lets Apollo's mapper interface build the query's Bonus type by passing the reader straight to
 * Bonus's companion invoke.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class BonusMapper : ResponseFieldMapper<GetPointsHistoryAndroidQuery.Bonus> {
  public override fun map(responseReader: ResponseReader): GetPointsHistoryAndroidQuery.Bonus =
      GetPointsHistoryAndroidQuery.Bonus.invoke(responseReader)
}
