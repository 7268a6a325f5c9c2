/*
 * Single immutable screen snapshot combining the loading flag, popup info, both tab lists,
 * calendar, chart and average data.
 */
package com.selnetor.steps_history

import com.selnetor.steps_history.ui.ActivityTab
import com.selnetor.steps_history.ui.AverageInfo
import com.selnetor.steps_history.ui.CalendarInfo
import com.selnetor.steps_history.ui.ChartData
import com.selnetor.steps_history.ui.UnitsTab

/**
 * As a data class, copy() can change single fields and equals compares all seven properties.
 */
data class StepHistoryState(
    val isLoading: Boolean,
    val clickedChartInfo: ChartPopUpInfo,
    val activityTabs: List<ActivityTab>,
    val unitTabs: List<UnitsTab>,
    val calendarInfo: CalendarInfo,
    val chartData: ChartData,
    val averageInfo: AverageInfo,
)
