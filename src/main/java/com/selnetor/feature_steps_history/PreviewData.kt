/*
 * Builds a StepsHistoryViewModel whose state never changes: uiState holds one fixed
 * StepHistoryState with the Week tab selected and empty units, calendar and chart data, and every
 * event handler does nothing.
 */
package com.selnetor.feature_steps_history

import com.selnetor.core_utils.compose.other.ChartData
import com.selnetor.core_utils.compose.other.ChartInfo
import com.selnetor.feature_steps_history.state.StepHistoryState
import com.selnetor.feature_steps_history.state.StepsStatisticState
import com.selnetor.feature_steps_history.ui.ActivityTab
import com.selnetor.feature_steps_history.ui.CalendarInfo
import com.selnetor.feature_steps_history.ui.UnitsTab
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

fun getEmptyStepsHistoryViewModel(): StepsHistoryViewModel = object: StepsHistoryViewModel() {
    // Nothing writes to this MutableStateFlow and it is exposed only as StateFlow, so collectors
    // always receive this single initial value.
    override val uiState: StateFlow<StepHistoryState> =
        MutableStateFlow(
            StepHistoryState(
                activityTabs = listOf(
                    ActivityTab.Week("Week", true),
                    ActivityTab.Month("Month", false)
                ),
                unitTabs = emptyList(),
                calendarInfo = CalendarInfo(0,0,""),
                chartData = ChartData(),
                stepsStatistic = StepsStatisticState()
            )
        )

    // Each override ignores its arguments, so taps or date navigation leave uiState exactly as
    // built above.
    override fun activityTabSelected(activityTab: ActivityTab, forceClick: Boolean) {}

    override fun unitsTabSelected(unitsTab: UnitsTab) {}

    override fun nextDateClicked() {}

    override fun prevDateClicked() {}

    override fun chartSelected(isVisible: Boolean, chartInfo: ChartInfo?) {}
}
