/*
 * Formats a Float with space-grouped thousands and up to two decimals, so 12345.5f gives "12
 * 345.5" in an English locale; any exception gives "-".
 */
package com.selnetor.core_utils.utils

import android.content.Context

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun Float.toKmFormatted(context: Context): String {
    return try {
        val unusualSymbols = DecimalFormatSymbols(context.resources.configuration.locales[0])
        unusualSymbols.groupingSeparator = ' '
        val formatter = DecimalFormat("###,###.##", unusualSymbols)
        formatter.format(this)
    } catch (e: Exception) {
        e.printStackTrace()
        "-"
    }
}
