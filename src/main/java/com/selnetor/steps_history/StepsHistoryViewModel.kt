/*
 * Drives a step-history chart screen by keeping one StateFlow of StepHistoryState. That state
 * holds week/month and steps/kilometre tabs, a range label, chart bars with y-axis labels, and an
 * average line. A shared Calendar cursor, cal, marks the displayed period. Tab handlers reload the
 * period derived from that cursor. Next and previous first move the cursor, then move it back when
 * the new period starts in the future or ends before the user's registration time. Steps from
 * GetStepHistoryInteractor are matched to days by formatted date or weekday name, then turned into
 * bars, labels and an average.
 */
package com.selnetor.steps_history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnetor.core_apollo.domain.GetStepHistoryInteractor
import com.selnetor.core_apollo.domain.Step
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.StringResource
import com.selnetor.steps_history.ext.getCurrentMonth
import com.selnetor.steps_history.ext.getCurrentWeek
import com.selnetor.steps_history.ext.getFirstCharOfDay
import com.selnetor.steps_history.ext.getNumOfDaysInMonth
import com.selnetor.steps_history.ext.getNumOfDaysInWeek
import com.selnetor.steps_history.ext.isToday
import com.selnetor.steps_history.ext.moveNextMonth
import com.selnetor.steps_history.ext.moveNextWeek
import com.selnetor.steps_history.ext.movePrevMonth
import com.selnetor.steps_history.ext.movePrevWeek
import com.selnetor.steps_history.ui.ActivityTab
import com.selnetor.steps_history.ui.AverageInfo
import com.selnetor.steps_history.ui.CalendarInfo
import com.selnetor.steps_history.ui.ChartData
import com.selnetor.steps_history.ui.UnitsTab
import com.selnetor.steps_history.ui.UserActivity
import com.selnetor.steps_history.ui.XAxisData
import com.selnetor.steps_history.ui.getStep
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Texts come from stringResource and step records from the interactor. Launched handlers run on
 * defaultDispatcher or ioDispatcher. Every coroutine, including the async loads, lives in
 * viewModelScope, so all of them are cancelled when the ViewModel is cleared.
 */
class StepsHistoryViewModel(
    private val stringResource: StringResource,
    private val getStepHistoryInteractor: GetStepHistoryInteractor,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Shared period cursor, read by getCurrentWeek and getCurrentMonth and moved by the move
     * helpers. HOUR 0 with AM_PM at AM gives midnight. Setting DAY_OF_WEEK after firstDayOfWeek
     * puts it on the Monday of the current week. It, dfs and sdf0 to sdf3 must stay declared above
     * mutableUiState, because that initializer calls formatDate and initialChartData, which read
     * them.
     */
    private val cal = Calendar.getInstance().apply {
        this[Calendar.HOUR] = 0
        this[Calendar.MINUTE] = 0
        this[Calendar.SECOND] = 0
        this[Calendar.MILLISECOND] = 0
        this[Calendar.AM_PM] = Calendar.AM
        firstDayOfWeek = Calendar.MONDAY
        this[Calendar.DAY_OF_WEEK] = firstDayOfWeek
    }

    // Abbreviated month names get a trailing dot
    private val dfs = DateFormatSymbols().apply {
        // A dot is added only when the full name at the same index is longer and no dot is there
        // yet. A short form of a longer month gains one character, while a month whose full name
        // equals its short form stays as it is.
        shortMonths = this.shortMonths.mapIndexed { index, it ->
            val updIt = if (months[index].length > it.length && !it.endsWith(".")) {
                "$it."
            } else {
                it
            }
            updIt
        }.toTypedArray()
    }

    /**
     * Day-precision dd.MM.yyyy text stored in each bar's formattedDate.
     */
    private val sdf0 = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply {
        dateFormatSymbols = dfs
    }
    /**
     * Full day-month-year form. It is also the key that matches a Step to a month day, so two
     * instants compare equal when they fall on the same local calendar day.
     */
    private val sdf1 = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).apply {
        dateFormatSymbols = dfs
    }
    /**
     * Start label in formatDate when the range spans two months of one year.
     */
    private val sdf2 = SimpleDateFormat("dd MMM", Locale.getDefault()).apply {
        dateFormatSymbols = dfs
    }
    /**
     * Day-only start label in formatDate when both ends share month and year.
     */
    private val sdf3 = SimpleDateFormat("dd", Locale.getDefault()).apply {
        dateFormatSymbols = dfs
    }

    /**
     * Held by next and previous while they move the shared cursor and load the new period, so
     * clicks take turns. They read and write the state once rather than through update, which
     * reruns the move when another update lands, so the cursor moves once per click.
     */
    private val periodMutex = Mutex()

    /**
     * Registration time, cached after the first successful fetch; it stays null while fetches
     * fail.
     */
    private var userCreatedAt: Date? = null

    /**
     * Returns the cached time or asks the interactor. A failed Result is not cached, so the next
     * previous-click asks again. A null result makes prevDateClicked refuse the move.
     */
    private suspend fun getUserCreatedAtDate(): Date? {
        return this.userCreatedAt ?: run {
            val registerTime = getStepHistoryInteractor.getUserRegisterTime()
            if (registerTime is Result.Success) {
                this.userCreatedAt = registerTime.value
                registerTime.value
            } else {
                null
            }
        }
    }

    /**
     * Current epoch milliseconds; the time zone passed changes only the calendar fields, not this
     * instant.
     */
    private fun getCurrentDatetime(): Long {
        return Calendar.getInstance(TimeZone.getDefault()).time.time
    }

    /**
     * Starts with the Week and Steps tabs selected, the current week's range label, seven zero
     * bars and an empty average. init then starts the first real load.
     */
    private val mutableUiState = MutableStateFlow(
        StepHistoryState(
            isProgressVisible = false,
            clickedChartInfo = ChartPopUpInfo(false, null),
            activityTabs = listOf(
                ActivityTab.Week(isSelected = true, name = stringResource.weekTab),
                ActivityTab.Month(isSelected = false, name = stringResource.monthTab)
            ),
            unitTabs = listOf(
                UnitsTab.Steps(isSelected = true, name = stringResource.stepsTab),
                UnitsTab.Kilometers(isSelected = false, name = stringResource.kmsTab)
            ),
            calendarInfo = getCurrentWeek(cal).let { currentWeek ->
                CalendarInfo(
                    startTimestamp = currentWeek.first,
                    endTimestamp = currentWeek.second,
                    formattedDate = formatDate(
                        currentWeek.first,
                        currentWeek.second
                    )
                )
            },
            chartData = initialChartData(),
            averageInfo = AverageInfo(averageTitle = "", content = "")
        )
    )
    /**
     * Read-only view for the UI; every write goes through mutableUiState.
     */
    val uiState: StateFlow<StepHistoryState> = mutableUiState

    init {
        // The lambda only starts the load through tabSelected with forceClick, so the already
        // selected Week tab is not skipped. It returns the state unchanged, and the launched
        // coroutine writes the loaded data later.
        mutableUiState.update {
            val firstSelectedActivityTab = it.activityTabs.find { it.isSelected }
            if (firstSelectedActivityTab != null) {
                tabSelected(firstSelectedActivityTab, true)
            }
            it
        }
    }

    /**
     * Shows or hides the bar popup with the given info. The third argument is true only when the
     * popup was visible before this call and stays visible, as on a second tap while it is open.
     */
    fun chartSelected(isVisible: Boolean, chartInfo: ChartInfo?) {
        mutableUiState.update {
            it.copy(
                clickedChartInfo = ChartPopUpInfo(
                    isVisible,
                    chartInfo,
                    isVisible && it.clickedChartInfo.isVisible
                )
            )
        }
    }

    /**
     * Builds one bar per day of the month cl is in, starting from cl's current day, so callers
     * pass a fresh calendar set to the month's first timestamp. cl is mutated.
     */
    private fun generateXAxisDataFromMonth(cl: Calendar, data: List<Step>): List<XAxisData> {
        val numOfDays = getNumOfDaysInMonth(cl)
        return (0 until numOfDays).map {
            // cl is advanced before each day after the first is read. The first entry is therefore
            // cl's starting day, and cl is left on the last day read.
            if (it > 0) cl.add(Calendar.DAY_OF_MONTH, 1)

            // Compares sdf1 strings, so a Step matches when its startDate is on the same local
            // day. The first match wins, and a day with no record gets zero.
            val step: Step? = data.find {
                sdf1.format(it.startDate) == sdf1.format(cl.time)
            }
            // distance is scaled by 1,000 into distanceValueInMeters, so 2.5 becomes 2500.
            val activity = UserActivity(
                stepValue = step?.amount ?: 0f,
                distanceValueInMeters = (step?.distance ?: 0f) * 1_000
            )
            // Month bars get an empty title; only the week chart shows day letters.
            XAxisData(
                title = "",
                isToday = cl.isToday(),
                activity = activity,
                formattedDate = sdf0.format(cl.time)
            )
        }
    }

    /**
     * Builds the week bars. Unlike the month version, cl is advanced before every read, including
     * the first, so callers pass the day before the first bar. cl ends on the last day read.
     */
    private fun generateXAxisDataFromWeek(
        cl: Calendar,
        data: List<Step>,
        isDistance: Boolean
    ): List<XAxisData> {
        val locale: Locale = Locale.getDefault()
        val fullDayNamePattern = SimpleDateFormat("EEEE", locale)
        // The day count is taken from the shared cursor cal, not from cl.
        val numOfDays = getNumOfDaysInWeek(cal)
        return (0 until numOfDays).map {
            cl.add(Calendar.DAY_OF_MONTH, 1)

            val fullDayName: String = fullDayNamePattern.format(cl.time)
            // Matches by full weekday name only, so the data is expected to cover just the loaded
            // week. A Step from another week with the same weekday would also match, and the first
            // match wins.
            val step: Step? = data.find {
                dayName(it.startDate) == fullDayName
            }
            val activity = UserActivity(
                stepValue = step?.amount ?: 0f,
                distanceValueInMeters = (step?.distance ?: 0f) * 1_000
            )

            // The title is the weekday's first letter, uppercased with Locale.ROOT.
            XAxisData(
                title = fullDayName.take(1).uppercase(Locale.ROOT),
                isToday = cl.isToday(),
                activity = activity,
                formattedDate = sdf0.format(cl.time)
            )
        }
    }

    /**
     * Switches between week and month. Without forceClick, a tab equal to the selected one returns
     * at once with no reload.
     */
    fun tabSelected(activityTab: ActivityTab, forceClick: Boolean = false) {
        if (!forceClick) {
            val selectedActivityTabName =
                mutableUiState.value.activityTabs.find { it.isSelected }
            // Uses equals on the tab objects, so the argument must match every field of the
            // selected tab, isSelected and name included, to be skipped.
            if (selectedActivityTabName == activityTab) {
                return
            }
        }
        // The period shown is derived from the shared cursor via getCurrentWeek or
        // getCurrentMonth, not reset to today here.
        viewModelScope.launch(defaultDispatcher) {
            // Data is loaded inside the update, so a concurrent state change repeats the whole step
            mutableUiState.update { currentState ->
                val state = currentState.copy(
                    clickedChartInfo = ChartPopUpInfo(isVisible = false),
                    activityTabs = currentState.activityTabs.map { tab ->
                        when (tab) {
                            is ActivityTab.Week -> tab.copy(isSelected = tab == activityTab)
                            is ActivityTab.Month -> tab.copy(isSelected = tab == activityTab)
                        }
                    },
                    calendarInfo = currentState.calendarInfo.run {
                        // This label is set before loading; the week branch sets it again, and the
                        // month branch keeps it.
                        if (activityTab is ActivityTab.Month) {
                            getCurrentMonth(cal).let { pair ->
                                copy(formattedDate = formatDate(pair.first, pair.second))
                            }
                        } else {
                            getCurrentWeek(cal).let { pair ->
                                copy(formattedDate = formatDate(pair.first, pair.second))
                            }
                        }
                    }
                )
                // Because update is inline, returning from launch drops the state built so far, so
                // nothing is written when no unit tab is selected.
                val selectedUnitsTab = state.unitTabs.find { it.isSelected }
                    ?: return@launch
                val isKilometerUnit = selectedUnitsTab is UnitsTab.Kilometers
                // Week data is shaped by prepareDataForChart inside the async load; month data is
                // shaped here.
                if (activityTab is ActivityTab.Week) {
                    getCurrentWeek(cal).let { pair ->
                        val steps = getStepsDataOfWeekAsync(pair.first, pair.second, isKilometerUnit).await()
                        state.copy(
                            calendarInfo = state.calendarInfo.copy(
                                formattedDate = formatDate(
                                    pair.first,
                                    pair.second
                                )
                            ),
                            chartData = steps
                        ).run {
                            copy(averageInfo = getAverageInfo(this))
                        }
                    }
                } else {
                    getCurrentMonth(cal).let { pair ->
                        val steps = getStepsDataOfMonthAsync(pair.first, pair.second).await()
                        // The bars start from a fresh Calendar at the month's first timestamp, so
                        // the shared cursor is not advanced.
                        val xAxisData = generateXAxisDataFromMonth(
                            Calendar.getInstance().apply { timeInMillis = pair.first },
                            steps
                        )
                        // getStep gives the spacing between five horizontal lines. Labels are the
                        // spacing times 0 to 4, in whole thousands with k from 1,000 up. A spacing
                        // of 2500 gives 0, 2500, 5000, 7500, 10000. Reversed, these print as 10k,
                        // 7k, 5k, 2k, 0, because integer division drops the remainder.
                        val yAxisData = getStep(
                            xAxisData = xAxisData,
                            numOfHorizontals = 5,
                            multiplication = 1_000,
                            isKm = isKilometerUnit
                        ).run {
                            if (this != 0) {
                                (0 until 5).map {
                                    val labelNum = this * it
                                    if (labelNum >= 1_000)
                                        "${(this * it) / 1_000}k"
                                    else
                                        labelNum.toString()
                                }.reversed()
                            } else {
                                // A zero spacing falls back to the fixed 0 to 20k labels.
                                defaultYAxisData()
                            }
                        }
                        state.copy(
                            chartData = ChartData(xAxisData, yAxisData)
                        ).run {
                            // The average is computed from the new state, so it uses the tabs and
                            // bars just set.
                            copy(averageInfo = getAverageInfo(this))
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the average line from the selected tabs and the bars in state. It throws if no
     * activity tab or no unit tab is selected, so callers must pass a state with one of each.
     */
    private fun getAverageInfo(state: StepHistoryState): AverageInfo {
        val selectedActivityTab =
            state.activityTabs.find { it.isSelected }
                ?: throw RuntimeException("No selected time range")
        val selectedUnitTab =
            state.unitTabs.find { it.isSelected }
                ?: throw RuntimeException("No selected units option")

        // Picks one of four titles from the period and unit pair; any other pair gives an empty
        // title.
        val averageTitle = when {
            selectedActivityTab is ActivityTab.Month && selectedUnitTab is UnitsTab.Steps -> {
                stringResource.averageMonthSteps
            }
            selectedActivityTab is ActivityTab.Month && selectedUnitTab is UnitsTab.Kilometers -> {
                stringResource.averageMonthKms
            }
            selectedActivityTab is ActivityTab.Week && selectedUnitTab is UnitsTab.Steps -> {
                stringResource.averageWeekSteps
            }
            selectedActivityTab is ActivityTab.Week && selectedUnitTab is UnitsTab.Kilometers -> {
                stringResource.averageWeekKms
            }
            else -> ""
        }
        val isKm = selectedUnitTab is UnitsTab.Kilometers

        // In km, each value is cut to one decimal through its string form, not rounded, so 1.37
        // becomes 1.3. Step values from getValue are used as they are.
        val stepsData = state.chartData.xAxisData.map {
            it.activity.getValue(isKm).run {
                if (isKm) {
                    BigDecimal(this.toString()).setScale(1, RoundingMode.DOWN).toFloat()
                } else {
                    this
                }
            }
        }
        // Averages over every bar, including days with no record, so a week with one 7000-step day
        // averages 1000. An empty bar list, as after a failed week load, averages to NaN, which
        // toInt turns into 0.
        val averageValue = stepsData.average()
        // toInt drops the fraction in both units, so a km average of 1.65 shows as 1 followed by
        // the km unit.
        val content = if (isKm) {
            "${averageValue.toInt()} ${stringResource.unitsKm}"
        } else {
            "${averageValue.toInt()}"
        }

        return AverageInfo(averageTitle = averageTitle, content = content)
    }

    /**
     * Loads a week and shapes it into chart data in the same coroutine. endDate is treated as
     * exclusive, so one millisecond is taken off before asking the interactor. A failed Result
     * gives no bars and the default labels.
     */
    private fun getStepsDataOfWeekAsync(startDate: Long, endDate: Long, isKm: Boolean): Deferred<ChartData> {
        return viewModelScope.async {
            val steps = getStepHistoryInteractor.invoke(startDate, endDate - 1)
            if (steps is Result.Success) {
                prepareDataForChart(steps.value, isKm)
            } else {
                ChartData(xAxisData = emptyList(), yAxisData = defaultYAxisData())
            }
        }
    }

    /**
     * Uses the same exclusive-end handling as the week load but returns the raw Steps. A failure
     * gives an empty list, which later renders as a full month of zero bars.
     */
    private fun getStepsDataOfMonthAsync(startDate: Long, endDate: Long): Deferred<List<Step>> {
        return viewModelScope.async {
            val steps = getStepHistoryInteractor.invoke(startDate, endDate - 1)
            if (steps is Result.Success) {
                steps.value
            } else {
                emptyList()
            }
        }
    }

    /**
     * Switches between steps and kilometres and reloads the selected activity's period in that
     * unit. Without forceClick, a tab equal to the selected one returns early. It runs on
     * ioDispatcher inside update, like the activity handler.
     */
    fun tabSelected(unitsTab: UnitsTab, forceClick: Boolean = false) {
        if (!forceClick) {
            val selectedUnitsTabName =
                mutableUiState.value.unitTabs.find { it.isSelected }
            if (selectedUnitsTabName == unitsTab) {
                return
            }
        }
        viewModelScope.launch(ioDispatcher) {
            mutableUiState.update { currentState ->
                val state = currentState.copy(
                    clickedChartInfo = ChartPopUpInfo(isVisible = false),
                    unitTabs = currentState.unitTabs.map { tab ->
                        when (tab) {
                            is UnitsTab.Steps -> tab.copy(isSelected = tab == unitsTab)
                            is UnitsTab.Kilometers -> tab.copy(isSelected = tab == unitsTab)
                        }
                    }
                )
                // Both selections are read from the copied state, so the unit used is the one just
                // chosen.
                val selectedActivityTab = state.activityTabs.find { it.isSelected }
                    ?: return@launch
                val selectedUnitsTab = state.unitTabs.find { it.isSelected }
                    ?: return@launch
                val isKilometerUnit = selectedUnitsTab is UnitsTab.Kilometers

                if (selectedActivityTab is ActivityTab.Week) {
                    getCurrentWeek(cal).let { pair ->
                        val steps = getStepsDataOfWeekAsync(pair.first, pair.second, isKilometerUnit).await()
                        state.copy(
                            calendarInfo = state.calendarInfo.copy(
                                formattedDate = formatDate(
                                    pair.first,
                                    pair.second
                                )
                            ),
                            chartData = steps
                        ).run {
                            copy(averageInfo = getAverageInfo(this))
                        }
                    }
                } else {
                    // Mirrors the month branch of the activity handler, keeping calendarInfo as it
                    // is.
                    getCurrentMonth(cal).let { pair ->
                        val steps = getStepsDataOfMonthAsync(pair.first, pair.second).await()
                        val xAxisData = generateXAxisDataFromMonth(
                            Calendar.getInstance().apply { timeInMillis = pair.first },
                            steps
                        )
                        val yAxisData = getStep(
                            xAxisData = xAxisData,
                            numOfHorizontals = 5,
                            multiplication = 1_000,
                            isKm = isKilometerUnit
                        ).run {
                            if (this != 0) {
                                (0 until 5).map {
                                    val labelNum = this * it
                                    if (labelNum >= 1_000)
                                        "${(this * it) / 1_000}k"
                                    else
                                        labelNum.toString()
                                }.reversed()
                            } else {
                                defaultYAxisData()
                            }
                        }
                        state.copy(
                            chartData = ChartData(xAxisData, yAxisData)
                        ).run {
                            copy(averageInfo = getAverageInfo(this))
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the cursor one week or month forward and loads that period, unless it has not started
     * yet. The move happens before the check, and a refused move is undone, so the cursor stays on
     * the displayed period.
     */
    fun nextDateClicked() {
        // Returning out of launch inside withLock still frees the lock, because withLock unlocks
        // in a finally block.
        viewModelScope.launch(ioDispatcher) { periodMutex.withLock {
            mutableUiState.value = mutableUiState.value.let { currentState ->
                val state = currentState.copy(
                    clickedChartInfo = ChartPopUpInfo(isVisible = false)
                )
                val selectedActivityTab = state.activityTabs.find { it.isSelected }
                    ?: return@launch
                val selectedUnitsTab = state.unitTabs.find { it.isSelected }
                    ?: return@launch
                val isKilometerUnit = selectedUnitsTab is UnitsTab.Kilometers

                if (selectedActivityTab is ActivityTab.Week) {
                    // The new week is accepted when its start is before now. Stepping from last
                    // week into this week passes, since this week began earlier. Stepping past
                    // this week fails, because the next week starts in the future.
                    moveNextWeek(cal).let { pair ->
                        val checkCurrentDate = checkCurrentDateInCustomDateBounds(
                            getCurrentDatetime(),
                            pair.first
                        )
                        if (checkCurrentDate) {
                            getStepsDataOfWeekAsync(pair.first, pair.second, isKilometerUnit).await()
                        } else {
                            movePrevWeek(cal)
                            // return@let leaves the pair lambda with state, which only hides the
                            // popup; the chart, label and average stay as they were.
                            return@let state
                        }.let { steps ->
                            state.copy(
                                calendarInfo = state.calendarInfo.copy(
                                    formattedDate = formatDate(
                                        pair.first,
                                        pair.second
                                    )
                                ),
                                chartData = steps
                            ).run {
                                copy(averageInfo = getAverageInfo(this))
                            }
                        }
                    }
                } else {
                    // Same rule for months: the next month is loaded only if its first instant is
                    // already past.
                    moveNextMonth(cal).let { pair ->
                        val checkCurrentDate = checkCurrentDateInCustomDateBounds(
                            getCurrentDatetime(),
                            pair.first
                        )
                        if (checkCurrentDate) {
                            getStepsDataOfMonthAsync(pair.first, pair.second).await()
                        } else {
                            movePrevMonth(cal)
                            return@let state
                        }.let { steps ->
                            val xAxisData = generateXAxisDataFromMonth(
                                Calendar.getInstance().apply { timeInMillis = pair.first },
                                steps
                            )
                            val yAxisData = getStep(
                                xAxisData = xAxisData,
                                numOfHorizontals = 5,
                                multiplication = 1_000,
                                isKm = isKilometerUnit
                            ).run {
                                if (this != 0) {
                                    (0 until 5).map {
                                        val labelNum = this * it
                                        if (labelNum >= 1_000)
                                            "${(this * it) / 1_000}k"
                                        else
                                            labelNum.toString()
                                    }.reversed()
                                } else {
                                    defaultYAxisData()
                                }
                            }
                            // The label comes from pair here, whereas tabSelected reads
                            // getCurrentMonth.
                            state.copy(
                                calendarInfo = state.calendarInfo.copy(
                                    formattedDate = formatDate(
                                        pair.first,
                                        pair.second
                                    )
                                ),
                                chartData = ChartData(xAxisData, yAxisData)
                            ).run {
                                copy(averageInfo = getAverageInfo(this))
                            }
                        }
                    }
                }
            }
        } }
    }

    /**
     * Moves the cursor back one month or week and loads that period when it ends after the user's
     * registration time; otherwise the move is undone. If the registration time cannot be fetched,
     * every backward move is refused.
     */
    fun prevDateClicked() {
        viewModelScope.launch(ioDispatcher) { periodMutex.withLock {
            mutableUiState.value = mutableUiState.value.let { currentState ->
                val state = currentState.copy(
                    clickedChartInfo = ChartPopUpInfo(isVisible = false)
                )
                val selectedActivityTab = state.activityTabs.find { it.isSelected }
                    ?: return@launch
                val selectedUnitsTab = state.unitTabs.find { it.isSelected }
                    ?: return@launch
                val isKilometerUnit = selectedUnitsTab is UnitsTab.Kilometers
                if (selectedActivityTab is ActivityTab.Month) {
                    movePrevMonth(cal).let { pair ->
                        val registerDate = getUserCreatedAtDate()
                        // True when the period's exclusive end is after registration. If
                        // registration was on a Wednesday, that week stays reachable. The week
                        // before it ends at the Monday midnight before registration and is
                        // refused.
                        val checkUserCreatedAt = registerDate?.let { regDate ->
                            checkUserCreatedAtInDateBounds(regDate.time, pair.second)
                        } ?: false
                        if (checkUserCreatedAt) {
                            getStepsDataOfMonthAsync(pair.first, pair.second).await()
                        } else {
                            // Undoes the move so the cursor matches the displayed month, then
                            // keeps the state with only the popup hidden.
                            moveNextMonth(cal)
                            return@let state
                        }.let { steps ->
                            val xAxisData = generateXAxisDataFromMonth(
                                Calendar.getInstance().apply { timeInMillis = pair.first },
                                steps
                            )
                            val yAxisData = getStep(
                                xAxisData = xAxisData,
                                numOfHorizontals = 5,
                                multiplication = 1_000,
                                isKm = isKilometerUnit
                            ).run {
                                if (this != 0) {
                                    (0 until 5).map {
                                        val labelNum = this * it
                                        if (labelNum >= 1_000)
                                            "${(this * it) / 1_000}k"
                                        else
                                            labelNum.toString()
                                    }.reversed()
                                } else {
                                    defaultYAxisData()
                                }
                            }
                            state.copy(
                                calendarInfo = state.calendarInfo.copy(
                                    formattedDate = formatDate(
                                        pair.first,
                                        pair.second
                                    )
                                ),
                                chartData = ChartData(xAxisData, yAxisData)
                            ).run {
                                copy(averageInfo = getAverageInfo(this))
                            }
                        }
                    }
                } else {
                    movePrevWeek(cal).let { pair ->
                        val registerDate = getUserCreatedAtDate()
                        // Same bound as the month branch, written as an if/else.
                        val checkUserCreatedAt = if (registerDate != null) {
                            checkUserCreatedAtInDateBounds(registerDate.time, pair.second)
                        } else {
                            false
                        }
                        if (checkUserCreatedAt) {
                            // The unit flag is recomputed from selectedUnitsTab and has the same
                            // value as isKilometerUnit.
                            getStepsDataOfWeekAsync(
                                pair.first,
                                pair.second,
                                selectedUnitsTab is UnitsTab.Kilometers
                            ).await()
                        } else {
                            moveNextWeek(cal)
                            return@let state
                        }.let { steps ->
                            state.copy(
                                calendarInfo = state.calendarInfo.copy(
                                    formattedDate = formatDate(
                                        pair.first,
                                        pair.second
                                    )
                                ),
                                chartData = steps
                            ).run {
                                copy(averageInfo = getAverageInfo(this))
                            }
                        }
                    }
                }
            }
        } }
    }

    /**
     * Returns the full weekday name in the default locale. Assigning time replaces the Monday set
     * just before, so the name depends only on date.
     */
    private fun dayName(date: Date): String {
        val format = SimpleDateFormat("EEEE", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        calendar.time = date
        return format.format(calendar.time)
    }

    /**
     * This local cal shadows the shared cursor. It is set to the displayed week that the shared
     * cursor points at.
     */
    private fun prepareDataForChart(steps: List<Step>, isDistance: Boolean = false): ChartData {
        // timeInMillis overwrites the field setup. The calendar takes the first timestamp of the
        // shared cursor's week, one day back, because generateXAxisDataFromWeek advances before
        // reading. A Monday-midnight start becomes Sunday midnight, so the first bar is Monday.
        val cal = Calendar.getInstance().apply {
            this[Calendar.HOUR] = 0
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
            this[Calendar.MILLISECOND] = 0
            this[Calendar.AM_PM] = Calendar.AM
            firstDayOfWeek = Calendar.MONDAY
            this[Calendar.DAY_OF_WEEK] = firstDayOfWeek
            timeInMillis = getCurrentWeek(this@StepsHistoryViewModel.cal).first
            this.add(Calendar.DAY_OF_WEEK, -1)
        }
        val xAxisData = generateXAxisDataFromWeek(cal, steps, isDistance)
        val numOfHorizontals = 5

        // Week labels of 1,000 or more get the km unit in distance mode and the thousands postfix
        // otherwise, whereas month labels always use a literal k.
        val postfix = if (isDistance) stringResource.unitsKm else stringResource.thousandsPostfix
        // A spacing of 1500 gives 0, 1500, 3000, 4500, 6000. Reversed, these show as 6, 4, 3, 1
        // each followed by the postfix, then 0.
        val yAxisData = getStep(xAxisData, numOfHorizontals, 1_000, isDistance).run {
            if (this != 0) {
                (0 until numOfHorizontals).map {
                    val labelNum = this * it
                    if (labelNum >= 1_000)
                        "${(this * it) / 1_000}$postfix"
                    else
                        "$labelNum"
                }.reversed()
            } else {
                defaultYAxisData()
            }
        }

        return ChartData(xAxisData, yAxisData)
    }

    /**
     * Placeholder week for the initial state, built before any load: one zero bar per day,
     * starting at the current week's first timestamp.
     */
    private fun initialChartData(): ChartData {
        // getActualMaximum of DAY_OF_WEEK is 7 on a Gregorian calendar.
        val numOfDays = cal.getActualMaximum(Calendar.DAY_OF_WEEK)
        val firstDayOfWeekTimestamp = getCurrentWeek(cal).first
        val calendar = Calendar.getInstance().apply { timeInMillis = firstDayOfWeekTimestamp }
        val xAxisData = (0 until numOfDays).map {
            // Here the calendar is read first and advanced after, so the first bar is the week's
            // first day itself, unlike in generateXAxisDataFromWeek.
            val fullDayName: String = getFirstCharOfDay(calendar.time)
            val formattedDate = sdf0.format(calendar.time)
            val isToday = calendar.isToday()
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            XAxisData(
                title = fullDayName,
                isToday = isToday,
                activity = UserActivity(stepValue = 0f, distanceValueInMeters = 0f),
                formattedDate = formattedDate
            )
        }
        val yAxisData = defaultYAxisData()
        return ChartData(xAxisData, yAxisData)
    }

    /**
     * Fallback labels, top first: 20k, 15k, 10k, 5k, 0.
     */
    private fun defaultYAxisData(): List<String> {
        return listOf("0", "5k", "10k", "15k", "20k").reversed()
    }

    /**
     * Builds the range label, treating end as exclusive. One millisecond is taken off, so a week
     * ending at the next Monday midnight shows Sunday as its last day. The whole text is
     * lowercased.
     */
    private fun formatDate(start: Long, end: Long): String {
        return Calendar.getInstance().let { calStart ->
            calStart.timeInMillis = start
            Calendar.getInstance()
                .let { calEnd ->
                    calEnd.timeInMillis = end - 1
                    calStart.time.let { startDate ->
                        val startMonth = calStart[Calendar.MONTH]
                        val startYear = calStart[Calendar.YEAR]

                        calEnd.time.let { endDate ->
                            val endMonth = calEnd[Calendar.MONTH]
                            val endYear = calEnd[Calendar.YEAR]

                            // Same month and year prints the start as a day only, dd-dd MMM yyyy.
                            // Different months in one year print dd MMM-dd MMM yyyy. Different
                            // years with different months print both full dates. Different years
                            // with the same month number fall through to the day-only form.
                            when {
                                startYear != endYear && startMonth != endMonth -> {
                                    "%s-%s".format(
                                        sdf1.format(startDate),
                                        sdf1.format(endDate)
                                    )
                                }

                                startYear == endYear && startMonth != endMonth -> {
                                    "%s-%s".format(
                                        sdf2.format(startDate),
                                        sdf1.format(endDate)
                                    )
                                }
                                else -> "%s-%s".format(
                                    sdf3.format(startDate),
                                    sdf1.format(endDate)
                                )
                            }
                        }
                    }.lowercase()
                }
        }
    }

    /**
     * True only when the range starts strictly before currentDate; a range starting exactly now is
     * refused.
     */
    private fun checkCurrentDateInCustomDateBounds(
        currentDate: Long,
        startOfDateRange: Long
    ): Boolean {
        return startOfDateRange < currentDate
    }

    /**
     * True only when the range ends strictly after userCreatedAt.
     */
    private fun checkUserCreatedAtInDateBounds(
        userCreatedAt: Long,
        endOfDateRange: Long
    ): Boolean {
        return endOfDateRange > userCreatedAt
    }

}
