/*
 * Declares the contract for the leaderboard settings screen: a read-only uiState view over a state
 * that subclasses supply, plus one handler per user action. onScreenStarted passes the
 * leaderboard's id, dates, creator flag, participant limit and length for the subclass to use.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.State
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.feature_leaderboard.data.state.LeaderboardSettingUiState

abstract class LeaderboardSettingsViewModel : BaseViewModel() {

    abstract fun onScreenStarted(
        leaderboardId: String?,
        startDate: String?,
        endDate: String?,
        amICreator: Boolean,
        maxParticipants: Int,
        lengthInDays: Int
    )

    /**
     * The getter re-reads _uiState on every access, so callers see the subclass's current state.
     */
    val uiState: State<LeaderboardSettingUiState>
        get() = _uiState

    protected abstract val _uiState: State<LeaderboardSettingUiState>

    abstract fun onLeaveLeaderboardClicked()

    abstract fun onDeleteLeaderboardClicked()

    abstract fun onRenameClicked()

    abstract fun onBackButtonClicked()

    abstract fun onAboutLeaderboardClicked()

    abstract fun onInviteFriendsClicked()
}
