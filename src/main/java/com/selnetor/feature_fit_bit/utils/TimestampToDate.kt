/*
 * Formats an epoch-millisecond timestamp as a yyyy-MM-dd string, using the device's default locale
 * and time zone.
 */
package com.selnetor.feature_fit_bit.utils

import java.text.SimpleDateFormat
import java.util.Locale

object TimestampToDate {

    fun convert(date: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return synchronized(format) {
            format.format(date)
        }
    }
}
