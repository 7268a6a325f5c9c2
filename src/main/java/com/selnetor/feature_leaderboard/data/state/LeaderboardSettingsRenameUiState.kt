/*
 * Holds the rename screen's state: the current and the typed name, validation and request error
 * text, and the loading flag that LoadableState requires.
 */
package com.selnetor.feature_leaderboard.data.state

import com.selnetor.core_utils.utils.LoadableState

data class LeaderboardSettingsRenameUiState(
    val leaderboardName: String,
    val leaderboardNewName: String,
    val validationErrorMessage: String? = null,
    val invokeFieldValidationUpdate: Boolean = false,
    val errorMessage: String? = null,
    override val isLoading: Boolean = false
): LoadableState {
    /**
     * Derived from the message itself, so setting validationErrorMessage to null clears the error
     * with no separate flag to keep in sync.
     */
    val hasValidationError
        get() = validationErrorMessage != null

    companion object {
        val emptyState = LeaderboardSettingsRenameUiState("", "")
    }
}
