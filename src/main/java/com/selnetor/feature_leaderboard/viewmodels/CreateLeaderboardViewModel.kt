/*
 * Defines the contract for a leaderboard-creation screen: subclasses hold the UI state and handle
 * name entry, start-date choice, validation, invite-link copying and navigation events, while the
 * screen reads only the exposed state.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.State
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.feature_leaderboard.data.state.CreateLeaderboardUiState
import java.util.Date

abstract class CreateLeaderboardViewModel :
    BaseViewModel() {
    /**
     * Subclasses supply the backing state, which may be mutable in their own code.
     */
    protected abstract val _uiState: State<CreateLeaderboardUiState>
    /**
     * Re-exposes the backing state through a getter typed as read-only State, so the screen can
     * observe it but cannot assign to it.
     */
    val uiState: State<CreateLeaderboardUiState> get() = _uiState
    abstract fun onScreenStarted()
    abstract fun onEditTextKeyboardActionClicked()
    abstract fun onDoneButtonClicked()
    abstract fun updateLeaderboardName(leaderboardName: String)
    abstract fun updateYourName(yourName: String)

    abstract fun onContinueButtonClicked()
    abstract fun onNotNowButtonClicked()
    abstract fun onCreateLeaderboardButtonClicked()
    abstract fun updateStartDate(startDate: Date)
    abstract fun onCopyInviteLinkClicked()
    abstract fun onBackClicked()
    /**
     * Each validator reports only whether the input is acceptable and does not change state.
     */
    abstract fun leaderboardNameFieldValidator(name: String): Boolean
    abstract fun yourNameFieldValidator(yourName: String): Boolean
}
