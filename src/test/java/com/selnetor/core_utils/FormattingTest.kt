/*
 * Checks the number and date formatters against literal strings under a bare Application with US
 * English resources. Before each test the JVM default locale and time zone are fixed, so Calendar
 * math and formatting repeat the same way. millis and at build local wall-clock times in that zone
 * from a one-based month. The tests cover digit grouping, a dash for bad input, km from steps,
 * period labels, week and month ranges, and signed day counts.
 */
package com.selnetor.core_utils

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.selnetor.core_utils.date_time.daysDifference
import com.selnetor.core_utils.date_time.formatDatePeriod
import com.selnetor.core_utils.utils.getCurrentMonth
import com.selnetor.core_utils.utils.getCurrentWeek
import com.selnetor.core_utils.utils.getPreviousWeek
import com.selnetor.core_utils.utils.stepsToDistanceFormatted
import com.selnetor.core_utils.utils.toKmFormatted
import com.selnetor.core_utils.utils.toPointsFormatted
import com.selnetor.core_utils.utils.toStepsFormatted
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The number and date formats the dashboard, the profile and the steps history show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "en-rUS")
class FormattingTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun fixLocaleAndZone() {
        // Calendar.getInstance in the helpers and in the code under test reads these defaults.
        Locale.setDefault(Locale.US)
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Stockholm"))
    }

    /**
     * clear() zeroes the seconds and milliseconds, and month - 1 is needed because Calendar months
     * start at 0: millis(2024, 3, 11) is midnight on 11 March.
     */
    private fun millis(year: Int, month: Int, day: Int, hour: Int = 0) =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, hour, 0) }.timeInMillis

    private fun at(year: Int, month: Int, day: Int, hour: Int = 0) =
        Calendar.getInstance().apply { timeInMillis = millis(year, month, day, hour) }

    @Test
    fun stepsAndPointsAreGroupedWithSpacesAndBadInputShowsADash() {
        // The grouping separator is a space even though the default locale is US.
        assertEquals("1 234 567", 1234567.toStepsFormatted(context))
        assertEquals("999", 999.toStepsFormatted(context))
        assertEquals("12 345", "12345".toStepsFormatted(context))
        // Text that is not a whole number gives "-" instead of a number.
        assertEquals("-", "12k".toStepsFormatted(context))
        assertEquals("2 500", 2500.toPointsFormatted(context))
        assertEquals("-", (null as Int?).toPointsFormatted(context))
    }

    @Test
    fun distancesKeepAtMostTheirDecimalsWithoutRoundingStepsUp() {
        // 10000 steps giving 7.5km fits 0.75 m a step; at that rate 1999 steps is 1.49925 km,
        // which is shown as 1.4 and not 1.5.
        assertEquals("1.4km", 1999.stepsToDistanceFormatted(context))
        assertEquals("7.5km", 10000.stepsToDistanceFormatted(context))
        // Up to two decimals are shown with grouping and no unit, and none when the fraction is
        // zero, so 3f gives "3".
        assertEquals("12 345.68", 12345.678f.toKmFormatted(context))
        assertEquals("3", 3f.toKmFormatted(context))
    }

    @Test
    fun aPeriodNamesItsYearOnceAndItsMonthOnlyWhereItChanges() {
        // the end is exclusive: a week up to the next Monday's midnight ends on Sunday
        assertEquals("11-17 mar. 2024", formatDatePeriod(millis(2024, 3, 11), millis(2024, 3, 18)))
        // From the 1st up to the next month's 1st covers the whole month, and days are padded to
        // two digits.
        assertEquals("01-31 mar. 2024", formatDatePeriod(millis(2024, 3, 1), millis(2024, 4, 1)))
        // With decreaseToDayBefore off, the end day itself is shown.
        assertEquals("11-18 mar. 2024", formatDatePeriod(millis(2024, 3, 11), millis(2024, 3, 18), decreaseToDayBefore = false))
        // The months differ, so both are named, and the shared year is written once at the end.
        assertEquals("26 feb.-03 mar. 2024", formatDatePeriod(millis(2024, 2, 26), millis(2024, 3, 4)))
        assertEquals("26 feb.-\n03 mar. 2024", formatDatePeriod(millis(2024, 2, 26), millis(2024, 3, 4), wrap = true))
        // The years differ, so each side carries its own year.
        assertEquals("30 dec. 2024-05 jan. 2025", formatDatePeriod(millis(2024, 12, 30), millis(2025, 1, 6)))
        // a month name no longer than its abbreviation gets no dot
        assertEquals("13-19 may 2024", formatDatePeriod(millis(2024, 5, 13), millis(2024, 5, 20)))
    }

    @Test
    fun weeksAndMonthsSpanSevenDaysAndTheWholeMonth() {
        // Weeks start on Monday here whatever the locale, and the range keeps the calendar's hour
        // of 10 instead of midnight.
        val wednesday = at(2024, 3, 13, 10).apply { firstDayOfWeek = Calendar.MONDAY }
        assertEquals(millis(2024, 3, 11, 10) to millis(2024, 3, 18, 10), wednesday.getCurrentWeek())
        // walking back moves the calendar a week each time
        assertEquals(millis(2024, 3, 4, 10) to millis(2024, 3, 11, 10), wednesday.getPreviousWeek())
        assertEquals(millis(2024, 2, 26, 10) to millis(2024, 3, 4, 10), wednesday.getPreviousWeek())

        // a user who joined on the Tuesday after this week's Monday gets the week of their first day, from midnight
        val joined = at(2024, 3, 12, 15).time
        val thisWeek = at(2024, 3, 13, 10).apply { firstDayOfWeek = Calendar.MONDAY }
        assertEquals(millis(2024, 3, 11) to millis(2024, 3, 18), thisWeek.getCurrentWeek(joined))

        // The month runs from its 1st to the next month's 1st at midnight, whatever day of the
        // month the calendar was on.
        assertEquals(millis(2024, 2, 1) to millis(2024, 3, 1), at(2024, 2, 20).getCurrentMonth())
    }

    @Test
    fun wholeDaysBetweenTwoDatesAreCountedDown() {
        // From midnight 1 March to 23:00 on 2 March is 47 hours, which counts as 1 whole day;
        // swapping the dates flips the sign.
        assertEquals(1, daysDifference(at(2024, 3, 1).time, at(2024, 3, 2, 23).time))
        assertEquals(-1, daysDifference(at(2024, 3, 2, 23).time, at(2024, 3, 1).time))
    }
}
