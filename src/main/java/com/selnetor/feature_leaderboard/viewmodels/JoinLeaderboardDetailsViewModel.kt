/*
 * Defines the contract for the screen that shows a leaderboard invitation's details before
 * joining, exposing read-only UI state and lifecycle and button callbacks.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.State
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.feature_leaderboard.data.state.JoinLeaderboardUiState

abstract class JoinLeaderboardDetailsViewModel : BaseViewModel() {
    protected abstract val _uiState: State<JoinLeaderboardUiState>
    /**
     * The getter hands out the subclass's state as read-only State.
     */
    val uiState: State<JoinLeaderboardUiState> get() = _uiState

    abstract fun onCreate()

    abstract fun onContinueButtonClicked()

    abstract fun onNotNowButtonClicked()

    abstract fun onInfoButtonClicked()
}
