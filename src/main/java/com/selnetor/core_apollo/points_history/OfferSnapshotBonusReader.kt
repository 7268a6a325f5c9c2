/*
 * Function object that builds the Bonus nested in an offer snapshot by passing the reader to
 * Bonus's companion invoke.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.functions.Function1

internal object OfferSnapshotBonusReader : Function1<ResponseReader,
    GetPointsHistoryAndroidQuery.Bonus> {
  override fun invoke(reader: ResponseReader): GetPointsHistoryAndroidQuery.Bonus =
      GetPointsHistoryAndroidQuery.Bonus.invoke(reader)
}
