@file:JvmName("CountDownTimerKt")

package com.selnetor.core_utils.utils

/**
 * For example, 3725 gives 1 h, 2 min and 5 s, so "01:02:05", or "1:2:5" without padding. Zero
 * hours are dropped, and zero minutes too when there are no hours, so 65 gives "01:05".
 */
internal fun getFormattedTime(factTime: Long, withLeadingZero: Boolean = true): String {
    // Pads the value to its last two digits
    fun getFormatted(t: Long) = ("00$t").substring(("00$t").length - 2, ("00$t").length)

    val hours = factTime / (60 * 60)
    val minutes = (factTime - hours * 60 * 60) / 60
    val seconds = factTime % 60

    listOfNotNull(
        hours.takeIf { it != 0L },
        minutes.takeIf { it != 0L || hours != 0L },
        seconds
    ).joinToString(":") {
        if (withLeadingZero) getFormatted(it) else it.toString()
    }.also { return it }
}
