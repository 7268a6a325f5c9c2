/*
 * Seconds left, formatted without padding; for example, 65 becomes "1:5".
 */
package com.selnetor.core_utils.utils

interface CountDownTimerState {
    val secondsLeft: Int
    val formattedSecondsLeft: String
        get() = getFormattedTime(secondsLeft.toLong(), false)
}
