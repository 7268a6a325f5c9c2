/*
 * Adapts the query's Transaction type to Apollo's ResponseFieldMapper: map hands the reader
 * unchanged to Transaction's companion invoke.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TransactionMapper : ResponseFieldMapper<GetPointsHistoryAndroidQuery.Transaction> {
  public override
      fun map(responseReader: ResponseReader): GetPointsHistoryAndroidQuery.Transaction =
      GetPointsHistoryAndroidQuery.Transaction.invoke(responseReader)
}
