/*
 * Holds the enter-your-name state for joining a leaderboard, pairing the typed name with the
 * locally stored one, plus loading, validation and general error fields.
 */
package com.selnetor.feature_leaderboard.data.state

data class JoinLeaderboardEnterYourNameUiState(
    val yourName: String,
    var locallyStoredName: String,
    val isLoading: Boolean = false,
    val invokeFieldValidationUpdate: Boolean = false,
    val validationErrorMessage: String? = null,
    val errorMessage: String? = null
) {
    companion object {
        val initialState = JoinLeaderboardEnterYourNameUiState(
            yourName = "",
            locallyStoredName = ""
        )
    }

    // Evaluated once, when the state is created
    val isYourNameChanged: Boolean = locallyStoredName != yourName

    /**
     * Only validationErrorMessage counts here; errorMessage is tracked separately and never sets
     * this flag.
     */
    val hasValidationError: Boolean
        get() {
            return validationErrorMessage != null
        }
}
