/*
 * Gathers the tab lists, calendar range, chart data and step statistics into one immutable value
 * for the steps history feature.
 */
package com.selnetor.feature_steps_history.state

import com.selnetor.core_utils.compose.other.ChartData
import com.selnetor.feature_steps_history.ui.ActivityTab
import com.selnetor.feature_steps_history.ui.CalendarInfo
import com.selnetor.feature_steps_history.ui.UnitsTab

/**
 * Data class equality compares snapshots field by field, including nested lists.
 */
data class StepHistoryState(
    val activityTabs: List<ActivityTab>,
    val unitTabs: List<UnitsTab>,
    val calendarInfo: CalendarInfo,
    val chartData: ChartData,
    val stepsStatistic: StepsStatisticState
)
