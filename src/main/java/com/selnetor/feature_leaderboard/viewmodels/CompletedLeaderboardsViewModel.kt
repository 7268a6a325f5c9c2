package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.State
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.feature_leaderboard.data.state.CompletedLeaderboardListUiState

/**
 * Base for the completed leaderboards screen. Subclasses own the mutable state, and the screen
 * reads it only through uiState.
 */
abstract class CompletedLeaderboardsViewModel : BaseViewModel() {

    /**
     * Supplied by the subclass. Kept protected so only the view model can change what the screen
     * shows.
     */
    protected abstract val _uiState: State<CompletedLeaderboardListUiState>
    /**
     * Read-only view of _uiState, so Compose recomposes when the subclass replaces the value.
     */
    val uiState: State<CompletedLeaderboardListUiState>
        get() = _uiState

    /**
     * Call this when the composable has been added to the screen.
     * */
    abstract fun onScreenCreated()

    /**
     * Call this when back button should be clicked.
     * */
    abstract fun onBackButtonClicked()

    /**
     * Call this when a completed leaderboard button is clicked.
     * */
    abstract fun onCompletedLeaderboardSelected(leaderboardId: String)

    /**
     * Call this when create leaderboard button is clicked.
     * */
    abstract fun onCreateLeaderboardButtonClicked()
}
