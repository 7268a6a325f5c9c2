/*
 * Computes millisecond ranges for weeks and months and formats weekday names in the default
 * locale. The range functions shift the receiver Calendar in place, so callers see it changed
 * afterwards. The other end of each pair comes from a fresh Calendar offset by seven days or one
 * month.
 */
package com.selnetor.core_utils.utils

import com.selnetor.core_utils.date_time.setDayStartTime
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Time of day is kept: with Monday first, Thursday 10:00 gives Monday 10:00 up to next Monday
 * 10:00.
 */
fun Calendar.getCurrentWeek(userActiveFrom: Date? = null): Pair<Long, Long> {
    this.set(Calendar.DAY_OF_WEEK, firstDayOfWeek)

    // A week starting before userActiveFrom is replaced by the week containing that date.
    if (userActiveFrom != null && time.before(userActiveFrom)) {
        time = userActiveFrom.setDayStartTime()
        set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
    }
    val startDate = timeInMillis

    // switch to the next week
    val advanceDate: Calendar = Calendar.getInstance().apply {
        timeInMillis = startDate
        add(Calendar.DATE, 7)
    }
    val endDate = advanceDate.timeInMillis
    return startDate to endDate
}

fun Calendar.getPreviousWeek(): Pair<Long, Long> {
    // Returns the instant seven days back paired with the receiver's original instant.
    this.add(Calendar.DATE, -7)
    val endDate = timeInMillis

    val firstDate = Calendar.getInstance().apply {
        timeInMillis = endDate
        add(Calendar.DATE, 7)
    }
    val startDate = firstDate.timeInMillis
    return endDate to startDate
}

fun Calendar.getCurrentMonth(): Pair<Long, Long> {
    // Time of day is kept: 20 March 14:00 gives 1 March 14:00 to 1 April 14:00.
    this.set(Calendar.DAY_OF_MONTH, 1)
    val startDate = timeInMillis

    val advanceDate = Calendar.getInstance().apply {
        timeInMillis = startDate
        add(Calendar.MONTH, 1)
    }
    val endDate = advanceDate.timeInMillis
    return startDate to endDate
}

val Calendar.numOfDaysInMonth: Int get() = getActualMaximum(Calendar.DAY_OF_MONTH)

val Calendar.numOfDaysInWeek: Int get() = this.getActualMaximum(Calendar.DAY_OF_WEEK)

fun Calendar.isToday(): Boolean {
    val today = Calendar.getInstance()
    val format = SimpleDateFormat("dd MM yyyy")
    return format.format(timeInMillis) == format.format(today.time)
}

fun Date.dayName(firstWeekDay: Int = Calendar.MONDAY): String {
    val simpleDateFormat = SimpleDateFormat("EEEE", Locale.getDefault())
    val calendar: Calendar = Calendar.getInstance().apply {
        firstDayOfWeek = firstWeekDay
        set(Calendar.DAY_OF_WEEK, firstWeekDay)
    }
    calendar.time = this
    return simpleDateFormat.format(calendar.time)
}

/**
 * Indexed like Calendar constants, so SUNDAY (1) through SATURDAY (7) map to their initials.
 */
fun getDaysFirstChar() = DateFormatSymbols.getInstance().shortWeekdays.map {
    it.take(1).uppercase()
}

fun Date.getFirstCharOfDay(): String {
    return SimpleDateFormat("E", Locale.getDefault()).format(this)
        .take(1).uppercase()
}
