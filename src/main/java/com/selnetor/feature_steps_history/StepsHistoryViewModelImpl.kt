/*
 * Drives the steps-history screen: it keeps one StepHistoryState in a MutableStateFlow and
 * rebuilds its chart and totals whenever the user picks a Week or Month tab, picks Steps or
 * Kilometers, or pages to another period. Each action works out a (start, end) pair from one of
 * two long-lived calendars, calWeek and calMonth, starts a repository flow on the IO dispatcher
 * through a week or month loader, and sends each emitted chart to updateState, which adds the
 * total and daily average. Only the most recent load job is kept, and starting a new one cancels
 * the previous one. Paging forward stops at periods that have not started yet, and paging back
 * stops at the user's registration date. Initialisation order matters: the date symbols, the
 * calendars and the state flow must all exist before the last init block triggers the first load.
 */
package com.selnetor.feature_steps_history

import android.annotation.SuppressLint

import androidx.lifecycle.viewModelScope

import com.selnetor.core_analytics_repository.data.StepGraphDateRangeChanged
import com.selnetor.core_analytics_repository.data.StepGraphUnitChanged
import com.selnetor.core_analytics_repository.data.StepHistoryDetailViewed
import com.selnetor.core_apollo.data.Step
import com.selnetor.core_data_repository.repository.StepsHistoryDataRepository
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_utils.compose.other.ChartData
import com.selnetor.core_utils.compose.other.ChartInfo
import com.selnetor.core_utils.compose.other.ChartPopUpInfo
import com.selnetor.core_utils.compose.other.UserActivity
import com.selnetor.core_utils.compose.other.XAxisData
import com.selnetor.core_utils.compose.other.getYAxisDataStep
import com.selnetor.core_utils.date_time.formatDatePeriod
import com.selnetor.core_utils.date_time.isBetween
import com.selnetor.core_utils.date_time.setDayStartTime
import com.selnetor.core_utils.date_time.setStartOfNextDayTime
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.StringResource
import com.selnetor.core_utils.utils.dayName
import com.selnetor.core_utils.utils.getCurrentMonth
import com.selnetor.core_utils.utils.getCurrentWeek
import com.selnetor.core_utils.utils.getFirstCharOfDay
import com.selnetor.core_utils.utils.numOfDaysInMonth
import com.selnetor.core_utils.utils.numOfDaysInWeek
import com.selnetor.core_utils.utils.isToday
import com.selnetor.core_utils.utils.toKmFormatted
import com.selnetor.core_utils.utils.toStepsFormatted
import com.selnetor.feature_steps_history.ext.moveNextMonth
import com.selnetor.feature_steps_history.ext.moveNextWeek
import com.selnetor.feature_steps_history.ext.movePrevMonth
import com.selnetor.feature_steps_history.ext.movePrevWeek
import com.selnetor.feature_steps_history.state.StepHistoryState
import com.selnetor.feature_steps_history.state.StepsStatisticState
import com.selnetor.feature_steps_history.ui.ActivityTab
import com.selnetor.feature_steps_history.ui.CalendarInfo
import com.selnetor.feature_steps_history.ui.UnitsTab

import java.math.RoundingMode
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class StepsHistoryViewModelImpl(
    private val stringResource: StringResource,
    private val stepHistoryDataRepository: StepsHistoryDataRepository,
    private val userProfileDataRepository: UserProfileDataRepository,
    private val generalData: GeneralDataStorage
) : StepsHistoryViewModel() {

    /**
     * Registration date, written by the coroutine in the second init block once the repository
     * answers. Until then it is null, so getActiveDaysInPeriod returns 0 and the average shows as
     * 0.
     */
    private var userCreatedAt: Date? = null

    /**
     * Job collecting the current chart flow. replaceChartJob cancels the old job, so a slow
     * earlier period or tab cannot overwrite the state after the user has moved on.
     */
    private var chartJob: Job? = null

    /**
     * Default-locale date symbols shared by the "dd.MM.yyyy" and "dd MMM yyyy" formatters, which
     * receive the adjusted short month names below.
     */
    private val dfs = DateFormatSymbols()

    // month date names correct length
    init {
        // A dot is appended to a short month name only when the full name is longer and the short
        // form has no trailing dot. For example, "September"/"Sep" becomes "Sep.", while
        // "May"/"May" stays unchanged because the lengths are equal.
        dfs.setShortMonths(
            dfs.shortMonths.mapIndexed { idx, monthShort ->
                if (dfs.months[idx].length > monthShort.length) {
                    if (!monthShort.endsWith(".")) {
                        "$monthShort."
                    } else {
                        monthShort
                    }
                } else {
                    monthShort
                }
            }.toTypedArray()
        )
    }

    /**
     * Holds 2, the value of Calendar.MONDAY, since Calendar.SUNDAY is 1.
     */
    private var firstWeekDay = Calendar.SUNDAY + 1

    // Initial user registration date

    init {
        // Runs concurrently with the rest of construction and is not awaited, so code below may
        // read userCreatedAt while it is still null.
        viewModelScope.launch(Dispatchers.IO) { userCreatedAt = getUserCreatedAtDate() }
    }

    // current week side by side calendar
    private var calWeek: Calendar = initCalendar()

    // current month side by side calendar
    private var calMonth: Calendar = initCalendar()

    // Data in UI
    private var mutableUiState = initialState()

    /**
     * The same flow instance, exposed read-only, so every update made through mutableUiState
     * reaches collectors.
     */
    override val uiState: StateFlow<StepHistoryState> = mutableUiState

    /**
     * This block must stay after mutableUiState is declared, because selectActivityTabAndLoadData
     * reads mutableUiState.value; placed earlier, it would read a property that has not been
     * initialised yet.
     */
    init {
        selectActivityTabAndLoadData()
        logAnalyticsEvent(StepHistoryDetailViewed)
    }

    /**
     * Sets the calendar to 00:00 today (HOUR 0 together with AM_PM 0, which is AM) and then moves
     * it inside the current week to the locale's first day of week, giving the start of this week
     * at midnight.
     */
    private fun initCalendar(): Calendar {
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        cal.set(Calendar.AM_PM, 0)
        cal.firstDayOfWeek = Calendar.getInstance().firstDayOfWeek
        cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek)
        return cal
    }

    /**
     * The starting state has Week and Steps selected, the current week's date range and a
     * zero-filled chart. Real data arrives only after the first load started from the init block.
     */
    private fun initialState(): MutableStateFlow<StepHistoryState> {
        val activityTabs = listOf(
            ActivityTab.Week(
                title = stringResource.weekTab,
                isSelected = true
            ),
            ActivityTab.Month(
                title = stringResource.monthTab,
                isSelected = false
            )
        )
        val unitTabs = listOf(
            UnitsTab.Steps(
                title = stringResource.stepsTab,
                isSelected = true
            ),
            UnitsTab.Kilometers(
                title = stringResource.kmsTab,
                isSelected = false
            )
        )

        // Destructured as (start, end) millis and used both for the CalendarInfo bounds and for
        // the displayed period text.
        val (start, end) = calWeek.getCurrentWeek()
        val initCalendarInfo = CalendarInfo(
            start = start,
            end = end,
            dateText = formatDatePeriod(start, end)
        )

        val initChartData = initialChartData()
        val initStepsStatistic = StepsStatisticState()
        return MutableStateFlow(
            StepHistoryState(
                activityTabs = activityTabs,
                unitTabs = unitTabs,
                calendarInfo = initCalendarInfo,
                chartData = initChartData,
                stepsStatistic = initStepsStatistic
            )
        )
    }

    /**
     * Default state contains Week selected and Steps unit selected
     * and their dates with chart must be loaded.
     */
    private fun selectActivityTabAndLoadData() {
        // forceClick is required here: Week is already marked selected in the initial state, so a
        // normal call would hit the already-selected early return and nothing would load.
        mutableUiState.value.activityTabs.firstOrNull { it.isSelected }?.let {
            activityTabSelected(it, forceClick = true)
        }
    }

    private suspend fun getUserCreatedAtDate(): Date? {
        return userProfileDataRepository.getUserCreateAt()
    }

    private fun getCurrentDatetime(): Long {
        // Epoch milliseconds, which do not depend on the time zone passed to getInstance.
        return Calendar.getInstance(TimeZone.getDefault()).time.time
    }

    /**
     * Cancels any running load before keeping the new one. Both chart loaders call this through
     * also, so it runs right after the new job is launched.
     */
    private fun replaceChartJob(job: Job) {
        chartJob?.cancel()
        chartJob = job
    }

    /**
     * Counts the days to divide by for the average. The end is clamped so days after today are not
     * counted, and counting starts from the registration day when it falls inside the range,
     * otherwise from start. Example: start Monday 00:00, clamped end Thursday 00:00, registration
     * Tuesday 10:00; the registration day start is Tuesday 00:00, which lies inside the range, so
     * the result is 2. Without the registration date it would be 3. It returns 0 when
     * userCreatedAt is null or setDayStartTime gives null.
     */
    private fun getActiveDaysInPeriod(start: Long, end: Long): Int {
        var e = end
        val s = start

        val currentDateTime = Date(e)
        // When this value is earlier than the requested end, it replaces the end, which cuts off
        // the future part of the current week or month.
        val today = Date().setStartOfNextDayTime()

        if (today.before(currentDateTime)) {
            e = today.time
        }

        val dateFrom = Date(s)
        val dateTo = Date(e)

        return this.userCreatedAt?.let { userCreatedAt ->
            userCreatedAt.setDayStartTime()?.let { userCreatedDate ->
                val daysInBetween = if (userCreatedDate.isBetween(
                        startDate = dateFrom,
                        endDate = dateTo
                    )
                ) {
                    // toDays truncates, so a partial day does not add one to the count.
                    TimeUnit.MILLISECONDS.toDays(dateTo.time - userCreatedDate.time)
                } else {
                    TimeUnit.MILLISECONDS.toDays(dateTo.time - s)
                }

                daysInBetween.toInt()
            }
        } ?: 0
    }

    /**
     * Returns all days in month
     */
    @SuppressLint("SimpleDateFormat")
    private fun generateXAxisDataFromMonth(
        cl: Calendar,
        data: Iterable<Step>
    ): List<XAxisData> {
        // monthDate produces the full label for each bar, and stepValues produces a day key used
        // to match a Step to its calendar day.
        val monthDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply {
            dateFormatSymbols = dfs
        }
        val stepValues = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).apply {
            dateFormatSymbols = dfs
        }

        // The number of days comes from calMonth rather than from cl, so callers must pass a cl
        // positioned at the first day of the month that calMonth currently holds.
        val length = calMonth.numOfDaysInMonth

        val chartData = mutableListOf<XAxisData>()
        for (i in 0 until length) {
            // The date and today flag are read before cl is advanced one day, so element i
            // describes day i. The caller's calendar is left one day past the month.
            val currDate = stepValues.format(cl.time)
            val currDay = cl.time
            val isCurrToday = cl.isToday()
            cl.add(Calendar.DATE, 1)

            // Linear search for each day. When several steps fall on the same day, only the first
            // one is charted.
            val value = data.firstOrNull {
                stepValues.format(it.startDate) == currDate
            }

            // Month bars have no label. Distance is multiplied by 1000 here, and getStepsStatistic
            // divides by 1000 again before formatting.
            chartData.add(
                XAxisData(
                    label = "",
                    isToday = isCurrToday,
                    activity = UserActivity(
                        steps = value?.amount?.toFloat() ?: 0f,
                        distance = (value?.distance ?: 0f) * 1000f
                    ),
                    fullDateLabel = monthDate.format(currDay)
                )
            )
        }

        return chartData
    }

    /**
     * Returns all days in week
     */
    @SuppressLint("SimpleDateFormat")
    private fun generateXAxisDataFromWeek(
        cl: Calendar,
        data: Iterable<Step>
    ): List<XAxisData> {
        // Unlike the month version, the step key here is the full weekday name ("EEEE"). The dfs
        // symbols are applied only to the date label.
        val monthDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply {
            dateFormatSymbols = dfs
        }
        val stepValues = SimpleDateFormat("EEEE", Locale.getDefault())

        // The bar count comes from calWeek, not from cl.
        val length = calWeek.numOfDaysInWeek

        val chartData = mutableListOf<XAxisData>()
        for (i in 0 until length) {
            // cl is advanced before it is read, so callers pass the day before the week's first
            // day. prepareDataForChart does this with its -1 day step.
            cl.add(Calendar.DATE, 1)
            val currDate = stepValues.format(cl.time)

            // Matching is by weekday name only, so data is expected to hold a single week; if two
            // steps share a weekday, the first wins. label is that name's first letter,
            // upper-cased.
            val value = data.firstOrNull { it.startDate.dayName() == currDate }

            // The same 1000 factor as in the month chart, so both chart types feed
            // getStepsStatistic with the same scale.
            chartData.add(
                XAxisData(
                    label = currDate.take(1).uppercase(),
                    isToday = cl.isToday(),
                    activity = UserActivity(
                        steps = value?.amount?.toFloat() ?: 0f,
                        distance = (value?.distance ?: 0f) * 1000f
                    ),
                    fullDateLabel = monthDate.format(cl.time)
                )
            )
        }

        return chartData
    }

    /**
     * Calculate and set updated state from new data for in UI used for Compose
     */
    private fun updateState(
        chartData: ChartData,
        chartPopUpInfo: ChartPopUpInfo,
        activityTabs: List<ActivityTab>,
        unitTabs: List<UnitsTab>,
        selectedUnitsTab: UnitsTab,
        calendarInfo: CalendarInfo,
        period: Pair<Long, Long>
    ) {
        // The average divisor comes from the loaded period, so the statistic always matches the
        // chart being shown.
        val stepsStatistic = getStepsStatistic(
            selectedUnitsTab = selectedUnitsTab,
            chartData = chartData,
            activeDays = getActiveDaysInPeriod(period.first, period.second)
        )

        // update applies the copy atomically. This matters because the loaders call onResult, and
        // so this method, from IO-dispatcher coroutines.
        mutableUiState.update {
            it.copy(
                activityTabs = activityTabs,
                unitTabs = unitTabs,
                calendarInfo = calendarInfo,
                chartData = chartData.copy(popUpInfo = chartPopUpInfo),
                stepsStatistic = stepsStatistic
            )
        }
    }

    private fun getStepsStatistic(
        selectedUnitsTab: UnitsTab,
        chartData: ChartData,
        activeDays: Int
    ): StepsStatisticState {
        val isKilometersTab = selectedUnitsTab is UnitsTab.Kilometers

        // getValue picks steps or scaled distance for each day. In kilometres each day's value is
        // truncated to one decimal before summing, so 1234.56 counts as 1234.5.
        var total = chartData.xAxisData
            .map { xAxisData ->
                val value = xAxisData.activity.getValue(isKilometersTab)
                if (isKilometersTab)
                    value.toBigDecimal().setScale(1, RoundingMode.DOWN).toFloat()
                else
                    value
            }
            .sum()

        // no active days yet (e.g. registration date not loaded) gives no average
        val average = if (activeDays > 0) total / activeDays else 0f

        val totalFormatted = if (isKilometersTab)
            (total / 1000).toKmFormatted(context)
        else
            total.toInt().toStepsFormatted(context)

        // total is reused to hold the average, so the same unit-dependent formatting below serves
        // both figures. Example: days of 3000 and 5000 steps with 2 active days give a total of
        // 8000 and an average of 4000.
        total = average

        val averageFormatted = if (isKilometersTab)
            (total / 1000).toKmFormatted(context)
        else
            total.toInt().toStepsFormatted(context)

        return StepsStatisticState(
            total = totalFormatted,
            average = averageFormatted,
            isDistance = isKilometersTab
        )
    }

    /**
     * Gets week data from the repository. The chart always contains every day
     * of the week; days without data are set to 0.
     */
    private fun getChartDataForWeeklySteps(
        startDate: Long,
        endDate: Long,
        isDistance: Boolean,
        onResult: (chartData: ChartData) -> Unit
    ) = viewModelScope.launch(Dispatchers.IO) {
        // The flow may emit more than once. Each emission rebuilds the full week chart and is
        // passed to onResult.
        stepHistoryDataRepository
            .getStepsHistory(startDate = startDate, endDate = endDate)
            .collect { result ->
                val chartData = if (result is Result.Success) {
                    // The axis is built from the week that starts at startDate. Values are matched
                    // by weekday name, so any week's data fills the same seven slots.
                    prepareDataForChart(startDate, result.value, isDistance)
                } else {
                    // A non-success result replaces the chart with an empty x-axis and the default
                    // y-axis, so the old period's bars are not left on screen.
                    ChartData(
                        xAxisData = emptyList(),
                        yAxisData = ChartData.defaultYAxisData
                    )
                }

                onResult(chartData)
            }
    }.also { replaceChartJob(it) }

    /**
     * Gets month data from the repository. The chart always contains every day
     * of the month; days without data are set to 0.
     */
    private fun getChartDataForMonthlySteps(
        startDate: Long,
        endDate: Long,
        isDistance: Boolean,
        onResult: (chartData: ChartData) -> Unit
    ) = viewModelScope.launch(Dispatchers.IO) {
        // Non-success emissions are ignored here, so on error the previous chart and totals stay
        // visible, unlike the weekly loader.
        stepHistoryDataRepository
            .getStepsHistory(startDate = startDate, endDate = endDate)
            .collect { result ->
                if (result is Result.Success) {
                    // A new calendar set to startDate, because generateXAxisDataFromMonth advances
                    // the calendar it receives.
                    val calendar = Calendar.getInstance().apply { timeInMillis = startDate }
                    val xAxisData = generateXAxisDataFromMonth(calendar, result.value)
                    val yAxisData = xAxisData.getYAxisDataStep(stringResource, isDistance)
                    val chartData = ChartData(
                        xAxisData = xAxisData,
                        yAxisData = yAxisData
                    )
                    onResult(chartData)
                }
            }
    }.also { replaceChartJob(it) }

    /**
     * Moves weekStart to the locale's first day of that week at 00:00 and then back one day,
     * because generateXAxisDataFromWeek advances before reading. Example: with a Monday first day
     * and weekStart on Monday the 3rd, the calendar passed on is Sunday the 2nd, and the bars
     * cover Monday the 3rd to Sunday the 9th.
     */
    private suspend fun prepareDataForChart(weekStart: Long, steps: List<Step>, isDistance: Boolean = false): ChartData {
        // calendar of the week shown
        val weekCal = Calendar.getInstance().apply { timeInMillis = weekStart }
        weekCal.set(Calendar.HOUR, 0)
        weekCal.set(Calendar.MINUTE, 0)
        weekCal.set(Calendar.SECOND, 0)
        weekCal.set(Calendar.MILLISECOND, 0)
        weekCal.set(Calendar.AM_PM, 0)
        weekCal.firstDayOfWeek = Calendar.getInstance().firstDayOfWeek
        weekCal.set(Calendar.DAY_OF_WEEK, weekCal.firstDayOfWeek)
        weekCal.add(Calendar.DAY_OF_WEEK, -1)

        val xAxisData = generateXAxisDataFromWeek(weekCal, steps)
        val yAxisData = xAxisData.getYAxisDataStep(stringResource, isDistance)

        return ChartData(
            xAxisData = xAxisData,
            yAxisData = yAxisData
        )
    }

    /**
     * Generates empty chart data for the current week.
     */
    @SuppressLint("SimpleDateFormat")
    private fun initialChartData(): ChartData {
        val dayInWeekFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply {
            dateFormatSymbols = dfs
        }

        // DAY_OF_WEEK's actual maximum is 7, so the placeholder chart always has seven bars.
        val maxDays = calWeek.getActualMaximum(Calendar.DAY_OF_WEEK)
        // userCreatedAt may still be null at this point, because its loading coroutine is not
        // awaited.
        val (currWeekStart, _) = calWeek.getCurrentWeek(userCreatedAt)
        val currDay = Calendar.getInstance().apply { timeInMillis = currWeekStart }

        val allAxisData = mutableListOf<XAxisData>()

        for (i in 0 until maxDays) {
            // Label, date and today flag are read before advancing, so the first bar is
            // currWeekStart itself.
            val day = currDay.time.getFirstCharOfDay()
            val monthDate = dayInWeekFormat.format(currDay.time)
            val isCurrToday = currDay.isToday()

            currDay.add(Calendar.DATE, 1)

            allAxisData.add(
                XAxisData(
                    label = day,
                    isToday = isCurrToday,
                    activity = UserActivity(steps = 0f, distance = 0f),
                    fullDateLabel = monthDate
                )
            )
        }

        return ChartData(xAxisData = allAxisData, yAxisData = ChartData.defaultYAxisData)
    }

    // updates popup info on chart selection
    override fun chartSelected(isVisible: Boolean, chartInfo: ChartInfo?) {
        // wasVisibleBefore is true only when the popup was already visible and stays visible, such
        // as a second selection while it is shown.
        mutableUiState.update {
            it.copy(
                chartData = it.chartData.copy(
                    popUpInfo = ChartPopUpInfo(
                        isVisible = isVisible,
                        chartInfo = chartInfo,
                        wasVisibleBefore = isVisible && it.chartData.popUpInfo.isVisible
                    )
                )
            )
        }
    }

    // updates current displayable data based on selected tab parameter
    override fun activityTabSelected(activityTab: ActivityTab, forceClick: Boolean) {
        val currentState = mutableUiState.value

        // Tabs are compared as whole values, including title and isSelected, so only an identical
        // tab counts as a repeat click.
        val isAlreadySelected = currentState.activityTabs.firstOrNull { it.isSelected }
        if (!forceClick && isAlreadySelected == activityTab) return

        // Every reload closes the chart popup, since its selected bar may not exist in the new
        // chart.
        val hiddenPopUpInfo = ChartPopUpInfo(isVisible = false)

        // Exactly the clicked tab becomes selected and the other is cleared. The list keeps its
        // order and its Week and Month types.
        val updatedActivityTabs = currentState.activityTabs.map {
            when (it) {
                is ActivityTab.Week -> it.copy(isSelected = it == activityTab)
                is ActivityTab.Month -> it.copy(isSelected = it == activityTab)
            }
        }

        // The period comes from calWeek or calMonth, which the paging methods move, so switching
        // tabs does not reset either calendar.
        val (start, end) = when (activityTab) {
            is ActivityTab.Week -> calWeek.getCurrentWeek(userCreatedAt)
            is ActivityTab.Month -> calMonth.getCurrentMonth()
        }

        // Only the text changes here. The start and end stored in CalendarInfo keep their earlier
        // values.
        val newCalendarInfo = currentState.calendarInfo.copy(
            dateText = formatDatePeriod(start, end)
        )

        // With no unit tab selected, nothing is loaded. Tabs and date text stay as they were,
        // because the state is written only in updateState.
        val currentSelectedTab = currentState.unitTabs.firstOrNull { it.isSelected } ?: return
        val isDistanceTab = currentSelectedTab is UnitsTab.Kilometers

        when (activityTab) {
            is ActivityTab.Week -> {
                getChartDataForWeeklySteps(
                    startDate = start,
                    endDate = end,
                    isDistance = isDistanceTab
                ) { chartData ->
                    updateState(
                        chartData = chartData,
                        chartPopUpInfo = hiddenPopUpInfo,
                        activityTabs = updatedActivityTabs,
                        unitTabs = currentState.unitTabs,
                        selectedUnitsTab = currentSelectedTab,
                        calendarInfo = newCalendarInfo,
                        period = start to end
                    )
                }
            }

            is ActivityTab.Month -> {
                // The month load uses a second getCurrentMonth result as its bounds, while the
                // date text and the average period use start and end from the first call above.
                calMonth.getCurrentMonth()
                    .also { (monthStart, monthEnd) ->
                        getChartDataForMonthlySteps(
                            startDate = monthStart,
                            endDate = monthEnd,
                            isDistance = isDistanceTab
                        ) { chartData ->
                            updateState(
                                chartData = chartData,
                                chartPopUpInfo = hiddenPopUpInfo,
                                activityTabs = updatedActivityTabs,
                                unitTabs = currentState.unitTabs,
                                selectedUnitsTab = currentSelectedTab,
                                calendarInfo = newCalendarInfo,
                                period = start to end
                            )
                        }
                    }
            }
        }

        // Only user clicks are logged. The forced load from the init block is not.
        if (!forceClick) {
            logAnalyticsEvent(StepGraphDateRangeChanged(activityTab.title))
        }
    }

    override fun unitsTabSelected(unitsTab: UnitsTab) {
        val currentState = mutableUiState.value

        val isAlreadySelected = currentState.unitTabs.firstOrNull { it.isSelected }
        // There is no force flag here: clicking the unit already selected does nothing, including
        // no analytics event.
        if (isAlreadySelected == unitsTab) return

        val hiddenPopUpInfo = ChartPopUpInfo(isVisible = false)

        val updatedUnitTabs = currentState.unitTabs.map {
            when (it) {
                is UnitsTab.Steps -> it.copy(isSelected = it == unitsTab)
                is UnitsTab.Kilometers -> it.copy(isSelected = it == unitsTab)
            }
        }

        val currentActivityTab = currentState.activityTabs.firstOrNull { it.isSelected } ?: return

        // Read from updatedUnitTabs, so it reflects the tab just clicked and decides whether
        // distance is charted.
        val currentSelectedTab = updatedUnitTabs.firstOrNull { it.isSelected } ?: return

        val (start, end) = when (currentActivityTab) {
            is ActivityTab.Week -> calWeek.getCurrentWeek(userCreatedAt)
            is ActivityTab.Month -> calMonth.getCurrentMonth()
        }

        val newCalendarInfo = currentState.calendarInfo.copy(
            dateText = formatDatePeriod(start, end)
        )

        val isDistanceTab = currentSelectedTab is UnitsTab.Kilometers

        when (currentActivityTab) {
            is ActivityTab.Week -> {
                getChartDataForWeeklySteps(
                    startDate = start,
                    endDate = end,
                    isDistance = isDistanceTab
                ) { chartData ->
                    updateState(
                        chartData = chartData,
                        chartPopUpInfo = hiddenPopUpInfo,
                        activityTabs = currentState.activityTabs,
                        unitTabs = updatedUnitTabs,
                        selectedUnitsTab = unitsTab,
                        calendarInfo = newCalendarInfo,
                        period = start to end
                    )
                }
            }

            is ActivityTab.Month -> {
                getChartDataForMonthlySteps(
                    startDate = start,
                    endDate = end,
                    isDistance = isDistanceTab
                ) { chartData ->
                    updateState(
                        chartData = chartData,
                        chartPopUpInfo = hiddenPopUpInfo,
                        activityTabs = currentState.activityTabs,
                        unitTabs = updatedUnitTabs,
                        selectedUnitsTab = unitsTab,
                        calendarInfo = newCalendarInfo,
                        period = start to end
                    )
                }
            }
        }

        // Logged only after a real change has started a reload, since a repeat click returns
        // early.
        logAnalyticsEvent(StepGraphUnitChanged(unitsTab.title))
    }

    override fun nextDateClicked() {
        val currentState = mutableUiState.value

        val isHiddenPopUp = ChartPopUpInfo(isVisible = false)

        val currentActivityTab = currentState.activityTabs.firstOrNull { it.isSelected } ?: return

        val currentSelectedTab = currentState.unitTabs.firstOrNull { it.isSelected } ?: return
        val isDistanceTab = currentSelectedTab is UnitsTab.Kilometers

        if (currentActivityTab is ActivityTab.Week) {
            // moveNextWeek moves calWeek before the check runs. A week starting at or after now is
            // undone with movePrevWeek, and because return sits inside the inline also, it leaves
            // nextDateClicked itself without loading anything.
            calWeek.moveNextWeek().also { (start, end) ->
                if (!checkCurrentDateInCustomDateBounds(getCurrentDatetime(), start)) {
                    calWeek.movePrevWeek()
                    return
                }

                getChartDataForWeeklySteps(
                    startDate = start,
                    endDate = end,
                    isDistance = isDistanceTab
                ) { chartData ->
                    updateState(
                        chartData = chartData,
                        chartPopUpInfo = isHiddenPopUp,
                        activityTabs = currentState.activityTabs,
                        unitTabs = currentState.unitTabs,
                        selectedUnitsTab = currentSelectedTab,
                        calendarInfo = currentState.calendarInfo.copy(
                            dateText = formatDatePeriod(start, end)
                        ),
                        period = start to end
                    )
                }
            }
        } else if (currentActivityTab is ActivityTab.Month) {
            // Same guard for months: the next month is accepted only if it starts before the
            // current time. Otherwise calMonth is moved back.
            calMonth.moveNextMonth().also { (start, end) ->
                if (!checkCurrentDateInCustomDateBounds(getCurrentDatetime(), start)) {
                    calMonth.movePrevMonth()
                    return
                }

                getChartDataForMonthlySteps(
                    startDate = start,
                    endDate = end,
                    isDistance = isDistanceTab
                ) { chartData ->
                    updateState(
                        chartData = chartData,
                        chartPopUpInfo = isHiddenPopUp,
                        activityTabs = currentState.activityTabs,
                        unitTabs = currentState.unitTabs,
                        selectedUnitsTab = currentSelectedTab,
                        calendarInfo = currentState.calendarInfo.copy(
                            dateText = formatDatePeriod(start, end)
                        ),
                        period = start to end
                    )
                }
            }
        }
    }

    override fun prevDateClicked() {
        val currentState = mutableUiState.value

        val isHiddenPopUp = ChartPopUpInfo(isVisible = false)

        val currentActivityTab = currentState.activityTabs.firstOrNull { it.isSelected } ?: return

        val currentSelectedTab = currentState.unitTabs.firstOrNull { it.isSelected } ?: return
        val isDistanceTab = currentSelectedTab is UnitsTab.Kilometers

        // Runs on viewModelScope's main dispatcher and switches to IO only to fetch the
        // registration date again, instead of using the userCreatedAt field.
        viewModelScope.launch {
            // With no registration date, the method exits before moving any calendar, so paging
            // back does nothing.
            val userCreatedAtDate = withContext(Dispatchers.IO) { getUserCreatedAtDate() } ?: return@launch

            if (currentActivityTab is ActivityTab.Month) {
                // A previous month whose end is not after the registration instant is undone with
                // moveNextMonth, so paging back stops at the month the user registered in.
                calMonth.movePrevMonth().also { (start, end) ->
                    if (!checkUserCreatedAtInDateBounds(
                            userCreatedAt = userCreatedAtDate.time,
                            endOfDateRange = end
                        )
                    ) {
                        calMonth.moveNextMonth()
                        return@launch
                    }

                    getChartDataForMonthlySteps(
                        startDate = start,
                        endDate = end,
                        isDistance = isDistanceTab
                    ) { chartData ->
                        updateState(
                            chartData = chartData,
                            chartPopUpInfo = isHiddenPopUp,
                            activityTabs = currentState.activityTabs,
                            unitTabs = currentState.unitTabs,
                            selectedUnitsTab = currentSelectedTab,
                            calendarInfo = currentState.calendarInfo.copy(
                                dateText = formatDatePeriod(start, end)
                            ),
                            period = start to end
                        )
                    }
                }
            } else if (currentActivityTab is ActivityTab.Week) {
                // Same rule for weeks: the earliest reachable week is the one whose end is after
                // the registration instant.
                calWeek.movePrevWeek().also { (start, end) ->
                    if (!checkUserCreatedAtInDateBounds(
                            userCreatedAt = userCreatedAtDate.time,
                            endOfDateRange = end
                        )
                    ) {
                        calWeek.moveNextWeek()
                        return@launch
                    }

                    getChartDataForWeeklySteps(
                        startDate = start,
                        endDate = end,
                        isDistance = isDistanceTab
                    ) { chartData ->
                        updateState(
                            chartData = chartData,
                            chartPopUpInfo = isHiddenPopUp,
                            activityTabs = currentState.activityTabs,
                            unitTabs = currentState.unitTabs,
                            selectedUnitsTab = currentSelectedTab,
                            calendarInfo = currentState.calendarInfo.copy(
                                dateText = formatDatePeriod(start, end)
                            ),
                            period = start to end
                        )
                    }
                }
            }
        }
    }

    /**
     * Strict comparison: a period starting exactly at the current millisecond is treated as not
     * started yet.
     */
    private fun checkCurrentDateInCustomDateBounds(
        currentDate: Long,
        startOfDateRange: Long
    ): Boolean {
        return startOfDateRange < currentDate
    }

    /**
     * Strict comparison: a period ending exactly at the registration instant is rejected.
     */
    private fun checkUserCreatedAtInDateBounds(
        userCreatedAt: Long,
        endOfDateRange: Long
    ): Boolean {
        return endOfDateRange > userCreatedAt
    }
}
