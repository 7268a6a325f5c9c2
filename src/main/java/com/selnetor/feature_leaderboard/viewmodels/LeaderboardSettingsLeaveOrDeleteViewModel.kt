/*
 * Contract for the leave-or-delete settings screen: views read uiState, a read-only view of the
 * subclass's _uiState, and forward back, leave, delete and not-now taps plus screen starts.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.State
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.feature_leaderboard.data.SettingsLeaveOrDeleteEntryPoint
import com.selnetor.feature_leaderboard.data.state.LeaderboardSettingLeaveOrDeleteUiState

abstract class LeaderboardSettingsLeaveOrDeleteViewModel : BaseViewModel() {

    val uiState: State<LeaderboardSettingLeaveOrDeleteUiState>
        get() = _uiState

    protected abstract val _uiState: State<LeaderboardSettingLeaveOrDeleteUiState>

    abstract fun onBackButtonClicked()
    abstract fun onLeaveLeaderboardButtonClicked()
    abstract fun onDeleteLeaderboardButtonClicked()
    abstract fun onNotNowButtonClicked()
    /**
     * Unlike the about screen, the start callback carries the entry point.
     */
    abstract fun onScreenStarted(entryPoint: SettingsLeaveOrDeleteEntryPoint)
}
