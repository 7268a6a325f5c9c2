/*
 * Calendar extensions that move the receiver in place by a month or week and return the new range
 * as epoch-millis pairs. Month moves snap to day 1 and week moves to firstDayOfWeek, keeping time
 * of day.
 */
package com.selnetor.feature_steps_history.ext

import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.DAY_OF_WEEK

internal fun Calendar.moveNextMonth(): Pair<Long, Long> {
    set(Calendar.DAY_OF_MONTH, 1)
    add(Calendar.MONTH, 1)
    val startDate = timeInMillis
    val endCal = Calendar.getInstance().apply { timeInMillis = startDate }
    endCal.add(Calendar.MONTH, 1)
    return startDate to endCal.timeInMillis
}

/**
 * For a receiver on 15 March this returns (1 February, the original 15 March instant), because the
 * end is captured before moving.
 */
internal fun Calendar.movePrevMonth(): Pair<Long, Long> = timeInMillis.let { endDate ->
    val startCal = Calendar.getInstance().apply { timeInMillis = endDate }

    set(Calendar.DAY_OF_MONTH, 1)
    add(Calendar.MONTH, -1)

    return@let timeInMillis to startCal.timeInMillis
}

internal fun Calendar.moveNextWeek(): Pair<Long, Long> {
    set(DAY_OF_WEEK, firstDayOfWeek)
    add(DATE, 1 * 7)
    val startDate = timeInMillis
    val endCal = Calendar.getInstance().apply { timeInMillis = startDate }
    endCal.add(DATE, 1 * 7)
    return startDate to endCal.timeInMillis
}

/**
 * The end is the receiver's instant before the move, so the range runs from the previous week's
 * first day up to that instant.
 */
internal fun Calendar.movePrevWeek(): Pair<Long, Long> = timeInMillis.let { endDate ->
    val startCal = Calendar.getInstance().apply { timeInMillis = endDate }

    set(DAY_OF_WEEK, firstDayOfWeek)
    add(DATE, -1 * 7)

    return@let timeInMillis to startCal.timeInMillis
}
