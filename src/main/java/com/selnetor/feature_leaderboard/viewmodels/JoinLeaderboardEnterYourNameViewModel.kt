/*
 * Defines the contract for the step where an invited user enters their name and joins a
 * leaderboard. Subclasses own the UI state and handle name updates, validation, keyboard actions,
 * back navigation and the join action.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.State
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.feature_leaderboard.data.state.JoinLeaderboardEnterYourNameUiState

abstract class JoinLeaderboardEnterYourNameViewModel : BaseViewModel() {
    protected abstract val _uiState: State<JoinLeaderboardEnterYourNameUiState>
    /**
     * Exposes the subclass's state as read-only State for the screen to observe.
     */
    val uiState: State<JoinLeaderboardEnterYourNameUiState> get() = _uiState
    abstract fun onScreenStarted()
    abstract fun onEditTextKeyboardActionClicked()

    abstract fun onBackButtonClicked()
    abstract fun updateYourName(newName: String)
    /**
     * Returns only whether the name is acceptable and does not change state.
     */
    abstract fun yourNameFieldValidator(yourName: String): Boolean
    abstract fun onJoinButtonClicked()
}
