/*
 * Computes week and month intervals as (start, end) millisecond pairs by changing the receiver
 * Calendar, so repeated calls on one instance step through consecutive periods. The next and
 * current functions move the receiver to a period's first day and take the end from a fresh
 * Calendar advanced by one period. The previous functions capture the receiver's time as the end
 * before moving it back. It also supplies day counts, a same-day check and weekday initials.
 */
package com.selnetor.steps_history.ext

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Time-of-day fields are left untouched, so both boundaries keep the receiver's time of day; from
 * 15 March this yields 1 April to 1 May.
 */
internal fun Calendar.moveNextMonth(): Pair<TimeStamp, TimeStamp> = with(this) {
    set(Calendar.DAY_OF_MONTH, 1)
    add(Calendar.MONTH, 1)

    // get first ts in month interval
    val firstDayTs = timeInMillis

    // get next month interval
    return firstDayTs to Calendar
        .getInstance()
        .also {
            it.timeInMillis = firstDayTs
            it.add(Calendar.MONTH, 1)
        }.timeInMillis
}

/**
 * Meant to follow a call that left the receiver on a period start: from 1 April it returns 1 March
 * to 1 April and leaves the receiver on 1 March.
 */
internal fun Calendar.movePrevMonth(): Pair<TimeStamp, TimeStamp> = with(this) {
    // current ts becomes the end of the interval
    val firstDayTs = timeInMillis

    val nextTs = Calendar
        .getInstance()
        .also {
            it.timeInMillis = firstDayTs
        }.timeInMillis

    set(Calendar.DAY_OF_MONTH, 1)
    add(Calendar.MONTH, -1)

    return timeInMillis to nextTs
}

/**
 * The week start follows the Calendar's firstDayOfWeek, and the interval always spans seven days.
 */
internal fun Calendar.moveNextWeek(): Pair<TimeStamp, TimeStamp> = with(this) {
    set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
    add(Calendar.DATE, 7)

    // get first ts in week interval
    val firstDayTs = timeInMillis

    // get next week interval
    return firstDayTs to Calendar
        .getInstance()
        .also {
            it.timeInMillis = firstDayTs
            it.add(Calendar.DATE, 7)
        }.timeInMillis
}

internal fun Calendar.movePrevWeek(): Pair<TimeStamp, TimeStamp> = with(this) {
    // current ts becomes the end of the interval
    val firstDayTs = timeInMillis

    val nextTs = Calendar
        .getInstance()
        .also {
            it.timeInMillis = firstDayTs
        }.timeInMillis

    set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
    add(Calendar.DATE, -7)

    return timeInMillis to nextTs
}

/**
 * Unlike moveNextWeek, this stays in the receiver's week, though it still moves the receiver to
 * that week's first day.
 */
internal fun Calendar.getCurrentWeek(): Pair<TimeStamp, TimeStamp> = with(this) {
    set(Calendar.DAY_OF_WEEK, firstDayOfWeek)

    // get first ts in week interval
    val firstDayTs = timeInMillis

    // get next week interval
    return firstDayTs to Calendar
        .getInstance()
        .also {
            it.timeInMillis = firstDayTs
            it.add(Calendar.DATE, 7)
        }.timeInMillis
}

internal fun Calendar.getCurrentMonth(): Pair<TimeStamp, TimeStamp> = with(this) {
    set(Calendar.DAY_OF_MONTH, 1)
    // get first ts in month interval
    val firstDayTs = timeInMillis

    // get next month interval
    return firstDayTs to Calendar
        .getInstance()
        .also {
            it.timeInMillis = firstDayTs
            it.add(Calendar.MONTH, 1)
        }.timeInMillis
}

/**
 * Reflects the receiver's month, for example 29 for a February in a leap year.
 */
internal val Calendar.numOfDaysInMonth: Int
    get() = getActualMaximum(Calendar.DATE)

internal val Calendar.numOfDaysInWeek: Int
    get() = getActualMaximum(Calendar.DAY_OF_WEEK)

internal fun Calendar.isToday(): Boolean {
    val now = Calendar.getInstance()
    // Comparing day, month and year text ignores the time of day, so any two instants on the same
    // local date match.
    val sdf = SimpleDateFormat("dd MM yyyy")

    return sdf.format(timeInMillis) == sdf.format(now.time)
}

/**
 * Keeps the array's indexing by Calendar.DAY_OF_WEEK values, where 1 is Sunday.
 */
internal fun getDaysFirstChar() =
    DateFormatSymbols.getInstance().shortWeekdays.map {
        it.take(1).uppercase()
    }

internal fun Date.getFirstCharOfDay() = SimpleDateFormat("E", Locale.getDefault())
    .format(this)
    .take(1)
    .uppercase()
