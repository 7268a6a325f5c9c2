/*
 * Lets Apollo's mapper interface build a Result by passing the reader straight to Result's
 * companion invoke.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ResultMapper : ResponseFieldMapper<GetPointsHistoryAndroidQuery.Result> {
  public override fun map(responseReader: ResponseReader): GetPointsHistoryAndroidQuery.Result =
      GetPointsHistoryAndroidQuery.Result.invoke(responseReader)
}
