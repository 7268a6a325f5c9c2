/*
 * Turns a list of Step records into weekly chart data. A Calendar is moved to the start of the
 * current week, then each day of that week becomes one x-axis point carrying that day's steps and
 * distance. The y-axis steps are derived from those points. The loop mutates the shared Calendar
 * as it walks forward, so points come out in day order.
 */
package com.selnetor.feature_profile.data

import com.selnetor.core_apollo.data.Step
import com.selnetor.core_utils.compose.other.ChartData
import com.selnetor.core_utils.compose.other.UserActivity
import com.selnetor.core_utils.compose.other.XAxisData
import com.selnetor.core_utils.compose.other.getYAxisDataStep
import com.selnetor.core_utils.utils.StringResource
import com.selnetor.core_utils.utils.dayName
import com.selnetor.core_utils.utils.numOfDaysInWeek
import com.selnetor.core_utils.utils.isToday
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun List<Step>.mapToChartData(stringResource: StringResource, firstWeekDay: Int = Calendar.MONDAY): ChartData {
    // Clearing the hour, minute, second and millisecond fields and forcing AM puts the calendar at
    // midnight today before it moves to the week start.
    val cl = Calendar.getInstance().apply {
        set(Calendar.HOUR, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        set(Calendar.AM_PM, Calendar.AM)
        firstDayOfWeek = firstWeekDay
        set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
        add(Calendar.DAY_OF_WEEK, -1) // the day loop advances before each point, so start one day earlier
    }

    val xAxisData = generateXAxisDataFromWeek(cl, this)
    val yAxisData = xAxisData.getYAxisDataStep(stringResource, false)
    return ChartData(xAxisData, yAxisData)
}

private fun generateXAxisDataFromWeek(cl: Calendar, data: Iterable<Step>): List<XAxisData> {
    // add . to shortNames
    val dateFormatSymbols = DateFormatSymbols()
    dateFormatSymbols.setShortMonths(dateFormatSymbols.shortMonths.mapIndexed { index, m ->
        val month = dateFormatSymbols.months[index]
        // For example, "Jan" with full name "January" becomes "Jan."; a name as long as its full
        // form, such as "May", is left as is.
        if (month.length > m.length && !m.endsWith(".")) "$m." else m
    }.toTypedArray())

    val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply {
        this.dateFormatSymbols = dateFormatSymbols
    }
    val sdfDayName = SimpleDateFormat("EEEE", Locale.getDefault())

    return (0..<cl.numOfDaysInWeek).map {
        cl.add(Calendar.DATE, 1)
        val day = sdfDayName.format(cl.time)

        // Only weekday names are compared and the first matching Step wins; a day with no match
        // gets zero steps and distance.
        val data = data.firstOrNull { it.startDate.dayName() == day }

        val userActivity = UserActivity(
            steps = data?.amount?.toFloat() ?: 0f,
            distance = (data?.distance?.toFloat() ?: 0f) * 1000
        )
        XAxisData(
            label = day.take(1).uppercase(),
            isToday = cl.isToday(),
            activity = userActivity,
            fullDateLabel = sdf.format(data?.startDate ?: cl.time)
        )
    }
}
