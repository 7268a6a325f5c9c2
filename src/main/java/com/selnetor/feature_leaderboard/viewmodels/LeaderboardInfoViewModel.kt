/*
 * Declares the leaderboard info screen contract: a read-only UI state backed by a protected
 * subclass property, a start hook taking an optional entry point, and back navigation.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.State
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.feature_leaderboard.data.state.LeaderboardInfoUiState

abstract class LeaderboardInfoViewModel : BaseViewModel() {

    val uiState: State<LeaderboardInfoUiState>
        get()  = _uiState

    protected abstract val _uiState: State<LeaderboardInfoUiState>

    abstract fun onStartScreen(entryPoint: String?)
    abstract fun onBackButtonClicked()
}
