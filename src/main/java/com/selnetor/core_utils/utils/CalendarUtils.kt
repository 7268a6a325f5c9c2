/*
 * Day-boundary and same-day checks on epoch milliseconds, each using a new Calendar in the default
 * time zone.
 */
package com.selnetor.core_utils.utils

import java.util.Calendar
import java.util.Date

internal object CalendarUtils {

    fun getStartDateOfDay(someDateInMs: Long): Date = Calendar.getInstance().apply {
        timeInMillis = someDateInMs
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * The end is 23:59:59.000, so the final 999 ms of the day fall after it.
     */
    fun getEndDateOfDay(someDateInMs: Long): Date = Calendar.getInstance().apply {
        timeInMillis = someDateInMs
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * true, if date1 is the same day as date2
     */
    fun isSameDay(dateInMs1: Long, dateInMs2: Long): Boolean {
        // Days match only when both year and day of year agree, so 1 January of different years
        // differs.
        val day1 = Calendar.getInstance().apply {
            timeInMillis = dateInMs1
        }
        val day2 = Calendar.getInstance().apply {
            timeInMillis = dateInMs2
        }
        return (day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR)
                && day1.get(Calendar.DAY_OF_YEAR) == day2.get(Calendar.DAY_OF_YEAR))
    }
}
