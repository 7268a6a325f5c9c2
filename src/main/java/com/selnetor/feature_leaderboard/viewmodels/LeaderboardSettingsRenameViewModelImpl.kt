/*
 * Backs the leaderboard rename screen by holding one Compose state object that every handler
 * replaces with a modified copy. On creation it collects the stored leaderboard name and seeds
 * both the current and the edited name from it. Typing updates only the edited name. The keyboard
 * action or the rename button runs validation, which sets an error message and briefly pulses a
 * flag for the UI. A valid, changed name is sent to the repository: success navigates back, and
 * failure shows a message that clears itself after three seconds.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.LeaderboardEditNameScreenViewed
import com.selnetor.core_analytics_repository.data.LeaderboardRenameButtonTapped
import com.selnetor.core_analytics_repository.data.LeaderboardRenamed
import com.selnetor.core_data_repository.repository.LeaderboardRepository
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_leaderboard.data.state.LeaderboardSettingsRenameUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class LeaderboardSettingsRenameViewModelImpl(
    private val leaderboardId: String?,
    private val navigationManager: NavigationManager,
    private val leaderboardRepository: LeaderboardRepository
) : LeaderboardSettingsRenameViewModel() {

    override val _uiState: MutableState<LeaderboardSettingsRenameUiState> =
        mutableStateOf(LeaderboardSettingsRenameUiState.emptyState)

    init {
        viewModelScope.launch {
            // Each emission overwrites both name fields, so a later emission replaces anything the
            // user has typed. A null name becomes an empty string.
            leaderboardRepository.getLeaderboardName().collectLatest {
                _uiState.value =
                    _uiState.value.copy(leaderboardName = it ?: "", leaderboardNewName = it ?: "")
            }
        }
    }

    override fun onBackButtonClicked() {
        navigationManager.navigateUp()
    }

    override fun onLeaderboardNameChanged(leaderboardNewName: String) {
        _uiState.value = _uiState.value.copy(leaderboardNewName = leaderboardNewName)
    }

    override fun onEditTextKeyboardActionClicked() {
        validateField()
    }

    override fun onScreenStarted() {
        logAnalyticsEvent(LeaderboardEditNameScreenViewed)
    }

    override fun onRenameButtonClicked() {
        // validateField runs first, so validationErrorMessage is updated even when the name is unchanged. An
        // unchanged name or a null leaderboardId makes the tap do nothing.
        if (validateField() && _uiState.value.leaderboardNewName != _uiState.value.leaderboardName) {
            if (leaderboardId != null) {
                logAnalyticsEvent(LeaderboardRenameButtonTapped)
                // isLoading is cleared on both Success and Failure.
                _uiState.value = _uiState.value.copy(isLoading = true)
                viewModelScope.launch {
                    // The new name is read when the coroutine runs, so it is the edited name at
                    // that moment.
                    val result =
                        leaderboardRepository.updateLeaderboardName(
                            leaderboardId, _uiState.value.leaderboardNewName)

                    if (result is Result.Success) {
                        logAnalyticsEvent(LeaderboardRenamed)

                        _uiState.value = _uiState.value.copy(isLoading = false)
                        // Loading is cleared before navigating, so the state is consistent if the
                        // screen is still shown.
                        navigationManager.navigateUp()
                    }
                    if (result is Result.Failure) {
                        _uiState.value = _uiState.value.copy(isLoading = false)
                        // A failure without a message clears isLoading but shows nothing.
                        result.error.message?.also { errorMessage ->
                            showError(errorMessage)
                        }
                    }
                }
            }
        }
    }

    /**
     * Blankness is checked before length, and each branch writes validationErrorMessage as a side
     * effect. For example, "   " gets the blank-name message, a 21-character name gets the input
     * error, and a 20-character name clears the message and passes.
     */
    override fun leaderboardNameFieldValidator(name: String): Boolean {
        return if (name.isBlank()) {
            _uiState.value =
                _uiState.value.copy(validationErrorMessage = context.getString(R.string.error_feedback_32))
            false
        } else {
            if (name.length > 20) {
                _uiState.value =
                    _uiState.value.copy(validationErrorMessage = context.getString(R.string.leaderboard_input_error))
                false
            } else {
                _uiState.value = _uiState.value.copy(validationErrorMessage = null)
                true
            }
        }
    }

    /**
     * Each invalid call starts its own 200 ms pulse, so repeated taps can run pulses that overlap.
     */
    private fun validateField(): Boolean {
        val fieldValidator = leaderboardNameFieldValidator(_uiState.value.leaderboardNewName)
        if (!fieldValidator) {
            // Briefly flag the field so the UI can signal the invalid input
            viewModelScope.launch {
                _uiState.value = _uiState.value.copy(invokeFieldValidationUpdate = true)
                delay(200)
                _uiState.value = _uiState.value.copy(invokeFieldValidationUpdate = false)
            }
        }
        return fieldValidator
    }

    /**
     * Holds the coroutine that is currently showing an error, so a newer error can cancel its
     * pending clear.
     */
    private var errorJob: Job? = null

    private fun showError(message: String) {
        // Cancelling first restarts the timer. For example, errors at 0 ms and 2000 ms leave the
        // second message visible until 5000 ms, not 3000 ms.
        errorJob?.cancel()
        errorJob = viewModelScope.launch {
            _uiState.value =
                _uiState.value.copy(errorMessage = message)
            delay(3000)
            _uiState.value =
                _uiState.value.copy(errorMessage = null)
        }
    }
}
