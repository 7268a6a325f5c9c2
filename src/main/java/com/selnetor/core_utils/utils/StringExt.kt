/*
 * Null-tolerant string checks plus conversions from strings to grouped step counts, longs and
 * dates.
 */
package com.selnetor.core_utils.utils

import android.content.Context
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.Locale

@Suppress("NOTHING_TO_INLINE")
inline fun String?.equalsIgnoreCase(other: String?) = this?.lowercase() == other?.lowercase()

/**
 * Also treats the literal text "null" as empty, so a stringified null counts as missing.
 */
fun String?.isNullStringOrEmpty(): Boolean =
    this == null || this.isEmpty() || this == "null"

fun String?.isNotNullStringOrEmpty(): Boolean = !isNullStringOrEmpty()

fun String.toStepsFormatted(context: Context): String {
    return try {
        // Groups thousands with a space in the first configuration locale, e.g. "12345" becomes
        // "12 345"; non-integer input prints "-".
        DecimalFormat("###,###", DecimalFormatSymbols(context.resources.configuration.locales[0])
            .apply { groupingSeparator = ' ' }).format(this.toInt())
    } catch (e: Exception) {
        e.printStackTrace()
        "-"
    }
}

fun String.capitalized(): String {
    return replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
}

fun String.toLongSafe(): Long {
    return runCatching {
        toLong()
    }.getOrElse {
        0L
    }
}

/**
 * Reads the string as epoch seconds; unparsable input becomes 0, which maps to the epoch itself.
 */
fun String.toDate(): Date = Date(toLongSafe() * 1000)
