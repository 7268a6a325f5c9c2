/*
 * Defines the contract for a leaderboard rename screen's view model. Subclasses supply the state
 * and handle back, keyboard action, name edits, rename and screen start; the screen reads state
 * only through uiState.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.State
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.feature_leaderboard.data.state.LeaderboardSettingsRenameUiState

abstract class LeaderboardSettingsRenameViewModel : BaseViewModel() {

    protected abstract val _uiState: State<LeaderboardSettingsRenameUiState>
    /**
     * The getter reads _uiState on each access, exposing the subclass's state as read-only State.
     */
    val uiState: State<LeaderboardSettingsRenameUiState> get() = _uiState

    /**
     * The validation rules belong to each subclass.
     */
    abstract fun leaderboardNameFieldValidator(name: String): Boolean
    abstract fun onBackButtonClicked()
    abstract fun onEditTextKeyboardActionClicked()
    abstract fun onLeaderboardNameChanged(leaderboardNewName: String)
    abstract fun onRenameButtonClicked()
    abstract fun onScreenStarted()

}
