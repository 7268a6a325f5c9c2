/*
 * Pairs a key with a mutable expiry date; both checks are strict, so at exactly liveUntil neither
 * is true.
 */
package com.selnetor.core_data_repository.data

import java.util.Date

data class CachedDataTimeToLive<K>(
        val key: K,
        var liveUntil: Date
) {

    fun isUpToDate(date: Date) = liveUntil.after(date)

    fun isOutOfDate(date: Date) = date.after(liveUntil)
}
