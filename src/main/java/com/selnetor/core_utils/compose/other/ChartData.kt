/*
 * Builds default chart data for a Monday-start week. emptyState pairs the fixed y-axis scale with
 * one zero-activity x-axis entry per day and a hidden pop-up. Each entry carries an upper-case
 * weekday initial, a today flag and a dd.MM.yyyy date. Because emptyState is a getter, the week is
 * rebuilt from the current date on every read.
 */
package com.selnetor.core_utils.compose.other

import com.selnetor.core_utils.utils.numOfDaysInWeek
import com.selnetor.core_utils.utils.isToday
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class ChartData(
	val xAxisData: List<XAxisData> = emptyList(),
	val yAxisData: List<YAxisData> = emptyList(),
	val popUpInfo: ChartPopUpInfo = ChartPopUpInfo()
){
	companion object {

		// 20000, 15000, 10000, 5000, 0
		val defaultYAxisData = listOf(
			"20k" to 20_000,
			"15k" to 15_000,
			"10k" to 10_000,
			"5k" to 5_000,
			"0k" to 0,
		).map { (titleValue, rawValue) ->
			YAxisData(
				label = titleValue,
				value = rawValue
			)
		}

		/**
		 * Starts from the day before Monday and adds a day before each entry is read, so the first
		 * entry is Monday.
		 */
		private fun getDefaultXAxisData(): List<XAxisData> {
			// Midnight of the day before the first day (Monday) of the current week
			val cal = Calendar.getInstance()
				.apply {
					set(Calendar.HOUR, 0)
					set(Calendar.MINUTE, 0)
					set(Calendar.SECOND, 0)
					set(Calendar.MILLISECOND, 0)
					set(Calendar.AM_PM, 0)
					// Set before DAY_OF_WEEK so that Monday resolves within a Monday-start week;
					// on a Sunday this picks the previous Monday, not the next one.
					firstDayOfWeek = Calendar.MONDAY
					set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
					add(Calendar.DAY_OF_WEEK, -1)
				}

			val symbols = DateFormatSymbols().apply {
				val newAbbreviations = shortMonths.mapIndexed { index, month ->
					val longName = months[index]
					// Appends a period to shortened names, so Jan from January becomes Jan., while
					// May stays as it is because it equals its full name.
					if (longName.length > month.length && !month.endsWith(".")) {
						"$month."
					} else month
				}.toTypedArray()

				shortMonths = newAbbreviations
			}

			val dateFormat = SimpleDateFormat(
				"dd.MM.yyyy",
				Locale.getDefault()
			).apply { dateFormatSymbols = symbols }

			val dayOfWeekFormat = SimpleDateFormat(
				"EEEE",
				Locale.getDefault()
			)

			val list = mutableListOf<XAxisData>()
			(0 until cal.numOfDaysInWeek)
				.forEach { _ ->
					cal.add(Calendar.DATE, 1)
					// Uses the first letter of the full weekday name, so Monday gives M.
					val dayOfWeek =
						dayOfWeekFormat.format(cal.time).take(1).uppercase()

					list += XAxisData(
						label = dayOfWeek,
						isToday = cal.isToday(),
						activity = UserActivity(0f, 0f),
						fullDateLabel = cal.time.let(dateFormat::format)
					)
				}
			return list
		}

		val emptyState: ChartData
			get() = ChartData(
				xAxisData = getDefaultXAxisData(),
				yAxisData = defaultYAxisData,
				popUpInfo = ChartPopUpInfo(
					isVisible = false,
					chartInfo = null,
					wasVisibleBefore = false
				)
			)
	}
}
