/*
 * Date helpers built on Calendar and on the device's default time zone and locale. They snap a
 * date to the start or end of its day, shift it by seconds or days, compare calendar days, and
 * format a start-to-end period as text. Each helper copies the date into a fresh Calendar and
 * returns a new Date, so the receiver is left unchanged. Null inputs become epoch zero and do not
 * throw.
 */
package com.selnetor.core_utils.date_time

import android.text.format.DateUtils
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Keeps the same calendar day and sets 23:59:59.999, the last millisecond before the next
 * midnight.
 */
fun Date.setDayEndTime(): Date {
	val calendar = Calendar.getInstance(TimeZone.getDefault())
	calendar.time = this
	calendar[Calendar.HOUR_OF_DAY] = 23
	calendar[Calendar.MINUTE] = 59
	calendar[Calendar.SECOND] = 59
	calendar[Calendar.MILLISECOND] = 999
	return calendar.time
}

/**
 * The day is added before the time fields are zeroed, so Calendar rolls over month and year ends.
 * For example, any time on 31 December becomes 1 January at 00:00:00.000.
 */
fun Date.setStartOfNextDayTime(): Date {
	val calendar = Calendar.getInstance(TimeZone.getDefault())
	calendar.time = this
	calendar.add(Calendar.DAY_OF_MONTH, 1)
	calendar[Calendar.HOUR_OF_DAY] = 0
	calendar[Calendar.MINUTE] = 0
	calendar[Calendar.SECOND] = 0
	calendar[Calendar.MILLISECOND] = 0
	return calendar.time
}

fun Date.setDayStartTime(): Date {
	val calendar = Calendar.getInstance(TimeZone.getDefault())
	calendar.time = this
	calendar[Calendar.HOUR_OF_DAY] = 0
	calendar[Calendar.MINUTE] = 0
	calendar[Calendar.SECOND] = 0
	calendar[Calendar.MILLISECOND] = 0
	return calendar.time
}

fun Date.addSeconds(seconds: Int): Date {
	val calendar = Calendar.getInstance(TimeZone.getDefault())
	calendar.time = this
	calendar.add(Calendar.SECOND, seconds)
	return calendar.time
}

/**
 * Null gives 0L. Otherwise the time is cut to local midnight first, so any two times on the same
 * day give the same value.
 */
fun Date?.convertToTimestamp(): Long {
	return this?.setDayStartTime()?.time ?: 0L
}

fun Long?.convertToDate() = this?.run(::Date) ?: Date(0L)

/**
 * Both ends are exclusive, so a date equal to startDate or endDate returns false.
 */
fun Date.isBetween(startDate: Date, endDate: Date) = after(startDate) && before(endDate)

fun Date.minusDays(numberOfDays: Int): Date {
	val cal = Calendar.getInstance()
	cal.time = this
	cal.add(Calendar.DAY_OF_YEAR, -numberOfDays)
	return cal.time
}

fun Date.plusDays(numberOfDays: Int): Date {
	val cal = Calendar.getInstance()
	cal.time = this
	cal.add(Calendar.DAY_OF_YEAR, numberOfDays)
	return cal.time
}

fun Date.isToday() = DateUtils.isToday(time)

/**
 * True when the time minus exactly 24 hours falls within today.
 */
fun Date.isTomorrow() = DateUtils.isToday(time - 24 * 60 * 60 * 1000L)

fun Date.isInPast() = before(Date())

fun areDaysTheSame(date1: Date, date2: Date): Boolean {
	val cal1 = Calendar.getInstance()
	cal1.time = date1
	// Builds nested pairs ((year, month), day), so the equality check compares all three parts and
	// ignores the time of day.
	val generateTriple = { cal: Calendar -> cal[Calendar.YEAR] to cal[Calendar.MONTH] to cal[Calendar.DAY_OF_MONTH] }
	return generateTriple(cal1) == generateTriple(Calendar.getInstance().apply { time = date2 })
}

fun formatDatePeriod(
	start: Long, end: Long, wrap: Boolean = false, decreaseToDayBefore: Boolean = true
): String {
	val dateFormatSymbols = DateFormatSymbols()
	// Append a dot to abbreviated month names that are shorter than the full name
	dateFormatSymbols.shortMonths = dateFormatSymbols.shortMonths.mapIndexed { index, s ->
		if (dateFormatSymbols.months[index].length > s.length) {
			// Names that already end in a dot are kept as they are, which avoids a double dot.
			if (s.endsWith("."))
				s
			else
				"$s."
		} else {
			s
		}
	}.toTypedArray()

	val formatterY = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).apply {
		this.dateFormatSymbols = dateFormatSymbols
	}
	val formatterM = SimpleDateFormat("dd MMM", Locale.getDefault()).apply {
		this.dateFormatSymbols = dateFormatSymbols
	}
	val formatterD = SimpleDateFormat("dd", Locale.getDefault()).apply {
		this.dateFormatSymbols = dateFormatSymbols
	}
	val calendarStart = Calendar.getInstance()
	calendarStart.timeInMillis = start

	val calendarEnd = Calendar.getInstance()
	// With decreaseToDayBefore, end is treated as exclusive. An end at midnight on 1 June moves
	// back 1 ms to 31 May, so 31 May is the day shown.
	calendarEnd.timeInMillis = if (decreaseToDayBefore) end - 1 else end

	val startDay = calendarStart.time
	val startMonth = calendarStart[Calendar.MONTH]
	val startYear = calendarStart[Calendar.YEAR]

	val endDay = calendarEnd.time
	val endMonth = calendarEnd[Calendar.MONTH]
	val endYear = calendarEnd[Calendar.YEAR]

	// The examples assume an English locale. Different years give "30 dec. 2023-02 jan. 2024". The
	// same year with different months gives "28 apr.-03 may 2024". The same month gives "03-15 may
	// 2024". May gets no dot because its short and full names have the same length. Only the first
	// two branches apply wrap.
	return when {
		startYear != endYear -> {
			if (wrap) "%s-\n%s".format(formatterY.format(startDay), formatterY.format(endDay))
			else "%s-%s".format(formatterY.format(startDay), formatterY.format(endDay))
		}

		startYear == endYear && startMonth != endMonth -> {
			if (wrap) "%s-\n%s".format(formatterM.format(startDay), formatterY.format(endDay))
			else "%s-%s".format(formatterM.format(startDay), formatterY.format(endDay))
		}

		else -> "%s-%s".format(formatterD.format(startDay), formatterY.format(endDay))
	}.lowercase()
}

/**
 * The result truncates toward zero. For example, 47 hours gives 1, and an end 47 hours before
 * start gives -1.
 */
fun daysDifference(start: Date, end: Date): Int {
	val diff = end.time - start.time
	return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
}
