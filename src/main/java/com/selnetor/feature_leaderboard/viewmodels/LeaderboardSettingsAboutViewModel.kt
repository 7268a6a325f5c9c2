/*
 * Contract for the leaderboard about screen: views read uiState, a read-only view of the
 * subclass's _uiState, and report back presses and screen starts.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.State
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.feature_leaderboard.data.state.LeaderboardSettingAboutUiState

abstract class LeaderboardSettingsAboutViewModel : BaseViewModel() {

    val uiState: State<LeaderboardSettingAboutUiState>
        get() = _uiState

    protected abstract val _uiState: State<LeaderboardSettingAboutUiState>

    abstract fun onBackButtonClicked()
    abstract fun onScreenStarted()
}
