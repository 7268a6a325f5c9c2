package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.State
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.feature_leaderboard.data.state.LeaderboardsHomeUiState

/**
 * ViewModel responsible for managing the leaderboard home screen.
 */
abstract class LeaderboardsHomeViewModel: BaseViewModel() {

    /** [LeaderboardsHomeUiState] that represents the UI state of the leaderboard home screen. **/
    protected abstract val _uiState: State<LeaderboardsHomeUiState>
    /**
     * Exposes _uiState through the read-only State type, so the UI only reads it. Each subclass
     * supplies the backing state and decides when it changes, for example in refreshData or
     * onScreenCreated.
     */
    val uiState: State<LeaderboardsHomeUiState>
        get() = _uiState

    /** Callback invoked when the screen is created. **/
    abstract fun onScreenCreated()

    /** Callback invoked when the screen is started. **/
    abstract fun onScreenStarted()

    /**
     * Triggers a data refresh for the leaderboard home screen.
     */
    abstract fun refreshData()

    /** Callback invoked when the create leaderboard button is clicked. **/
    abstract fun onCreateLeaderboardButtonClicked()

    /** Callback invoked when a active leaderboard item is selected. **/
    abstract fun onActiveLeaderboardSelected(leaderboardId: String)

    /** Callback invoked when a completed leaderboard item is selected. **/
    abstract fun onCompletedLeaderboardSelected(leaderboardId: String)

    /** Callback invoked when the user clicks the See all view all active leaderboards button. **/
    abstract fun onSeeAllActiveLeaderboardsClicked()

    /** Callback invoked when the user clicks the See all completed leaderboards button. **/
    abstract fun onSeeAllCompletedLeaderboardsClicked()

    /** Callback invoked when the user clicks on the info button. **/
    abstract fun onInfoButtonClicked()
}
