/*
 * Defines the steps-history view model contract: screens collect uiState and report tab,
 * date-navigation and chart events through the abstract handlers.
 */
package com.selnetor.feature_steps_history

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.compose.other.ChartInfo
import com.selnetor.feature_steps_history.state.StepHistoryState
import com.selnetor.feature_steps_history.ui.ActivityTab
import com.selnetor.feature_steps_history.ui.UnitsTab
import kotlinx.coroutines.flow.StateFlow

abstract class StepsHistoryViewModel: BaseViewModel() {
    abstract val uiState: StateFlow<StepHistoryState>
    /**
     * Overrides inherit the false default for forceClick and cannot redeclare it.
     */
    abstract fun activityTabSelected(activityTab: ActivityTab, forceClick: Boolean = false)
    abstract fun unitsTabSelected(unitsTab: UnitsTab)
    abstract fun nextDateClicked()
    abstract fun prevDateClicked()
    abstract fun chartSelected(isVisible: Boolean, chartInfo: ChartInfo?)
}
