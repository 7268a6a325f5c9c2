/*
 * Int extensions that convert between pixel and density-scaled sizes from the system display
 * metrics, and format step counts, distances and points as locale-aware strings whose grouping
 * separator is a space; the formatters return "-" when formatting throws.
 */
package com.selnetor.core_utils.utils

import android.content.Context
import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Divides by density, so 300 at density 3.0 gives 100.dp.
 */
fun Int.toDp(): Dp = (this / Resources.getSystem().displayMetrics.density).dp

/**
 * Multiplies by density rather than dividing, so 10 at density 2.0 gives 20f.
 */
fun Int.toDpAsFloat(): Float = this * Resources.getSystem().displayMetrics.density

val Int.sp: Float
    get() = this * Resources.getSystem().displayMetrics.scaledDensity

/**
 * 1234567 formats as "1 234 567"; the decimal symbols still follow the first configured locale.
 */
fun Int.toStepsFormatted(context: Context) = try {
        val symbols = DecimalFormatSymbols(context.resources.configuration.locales[0]).apply {
            groupingSeparator = ' '
        }
        DecimalFormat("###,###", symbols).format(this) ?: "-"
    } catch (e: Exception) {
        e.printStackTrace()
        "-"
    }

// Distance in km, assuming a step length of 0.75 m.
fun Int.stepsToDistanceFormatted(context: Context) =
    (this * 0.75 / 1000)
        .let {
            try {
                val symbols = DecimalFormatSymbols(context.resources.configuration.locales[0]).apply {
                    groupingSeparator = ' '
                }
                // FLOOR truncates, so 1999 steps (1.49925 km) shows "1.4km" and 10000 steps shows
                // "7.5km".
                DecimalFormat("###.#", symbols)
                    .apply { roundingMode = RoundingMode.FLOOR }
                    .let { format -> format.format(it) } + "km"
            } catch (e: Exception) {
                e.printStackTrace()
                "-"
            }
        }

/**
 * A null receiver makes DecimalFormat.format throw IllegalArgumentException, which the catch turns
 * into "-".
 */
fun Int?.toPointsFormatted(context: Context) = try {
        val symbols = DecimalFormatSymbols(context.resources.configuration.locales[0]).apply {
            groupingSeparator = ' '
        }
        DecimalFormat("###,###", symbols).format(this) ?: "-"
    } catch (e: Exception) {
        e.printStackTrace()
        "-"
    }
