/*
 * Adapts GetMyTransactionHistory to Apollo's ResponseFieldMapper, for code that asks for a mapper
 * rather than a reader function.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GetMyTransactionHistoryMapper :
    ResponseFieldMapper<GetPointsHistoryAndroidQuery.GetMyTransactionHistory> {
  public override
      /**
       * Reads no fields itself; the companion invoke consumes the reader and builds the object.
       */
      fun map(responseReader: ResponseReader): GetPointsHistoryAndroidQuery.GetMyTransactionHistory
      = GetPointsHistoryAndroidQuery.GetMyTransactionHistory.invoke(responseReader)
}
