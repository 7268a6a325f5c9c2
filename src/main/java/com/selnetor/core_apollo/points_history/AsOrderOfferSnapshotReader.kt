/*
 * Exposes OfferSnapshot construction as a stateless function object that a nested-object read can
 * pass where a reader lambda is expected.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.functions.Function1

internal object AsOrderOfferSnapshotReader :
    Function1<ResponseReader, GetPointsHistoryAndroidQuery.OfferSnapshot> {
  override fun invoke(reader: ResponseReader): GetPointsHistoryAndroidQuery.OfferSnapshot =
      GetPointsHistoryAndroidQuery.OfferSnapshot.invoke(reader)
}
