/*
 * The view model backs the screen where a user confirms a display name before joining a
 * leaderboard. On creation it prefills the name from the locally stored profile. Typing edits the
 * name and clears any validation error. The join button and the keyboard action both lead to
 * joinLeaderboard, which first saves a changed name on the IO dispatcher, then joins and navigates
 * home. Any failure resets the loading flag and shows a short-lived error through a single
 * cancellable job.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.LeaderboardJoinButtonTapped
import com.selnetor.core_analytics_repository.data.LeaderboardJoined
import com.selnetor.core_analytics_repository.data.LeaderboardUserNameScreenViewed
import com.selnetor.core_data_repository.repository.LeaderboardRepository
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.LeaderboardsDirections
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_leaderboard.data.state.JoinLeaderboardEnterYourNameUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * When leaderboardId is null, joining does nothing at all: no analytics event, no loading flag, no
 * network call.
 */
class JoinLeaderboardEnterYourNameViewModelImpl(
    private val leaderboardId: String?,
    private val navigationManager: NavigationManager,
    private val generalDataStorage: GeneralDataStorage,
    private val userProfileDataRepository: UserProfileDataRepository,
    private val leaderboardRepository: LeaderboardRepository,
) : JoinLeaderboardEnterYourNameViewModel() {

    override val _uiState: MutableState<JoinLeaderboardEnterYourNameUiState> =
        mutableStateOf(JoinLeaderboardEnterYourNameUiState.initialState)

    init {
        // The stored profile is read asynchronously, so the initial state can show an empty name
        // until this finishes.
        viewModelScope.launch {
            loadLocallyStoredName()
        }
    }

    override fun onBackButtonClicked() {
        navigationManager.navigateUp()
    }

    override fun onEditTextKeyboardActionClicked() {
        joinLeaderboard()
    }

    override fun updateYourName(newName: String) {
        // Each edit clears validationErrorMessage, so an error from an earlier check does not stay
        // on screen while the user types.
        _uiState.value = _uiState.value.copy(yourName = newName, validationErrorMessage = null)
    }

    /**
     * This returns the verdict and also writes the matching message into state. For example, "   "
     * gives the blank-name error, a 21-character name gives the length error, and a 20-character
     * name passes and clears the message.
     */
    override fun yourNameFieldValidator(yourName: String): Boolean {
        return when {
            yourName.isBlank() -> {
                _uiState.value = _uiState.value.copy(validationErrorMessage = context.getString(R.string.error_feedback_33))
                false
            }
            yourName.length > 20 -> {
                _uiState.value = _uiState.value.copy(validationErrorMessage = context.getString(R.string.leaderboard_input_error))
                false
            }
            else -> {
                _uiState.value = _uiState.value.copy(validationErrorMessage = null)
                true
            }
        }
    }

    override fun onJoinButtonClicked() {
        joinLeaderboard()
    }

    override fun onScreenStarted() {
        logAnalyticsEvent(
            LeaderboardUserNameScreenViewed(
                LeaderboardUserNameScreenViewed.EntryPointLeaderboardUserNameScreen.LEADERBOARD_INVITATION,
            )
        )
    }

    /**
     * If there is no profile or no first name, the state stays as it is. Otherwise yourName and
     * locallyStoredName start with the same value.
     */
    private suspend fun loadLocallyStoredName() {
        generalDataStorage.getUserProfile()?.firstName?.let { firstName ->
            _uiState.value = _uiState.value.copy(
                yourName = firstName,
                locallyStoredName = firstName
            )
        }
    }

    private fun joinLeaderboard() {
        leaderboardId?.let { id ->
            logAnalyticsEvent(LeaderboardJoinButtonTapped)
            // Loading is set before the coroutine starts, so the UI reflects the tap at once.
            _uiState.value = _uiState.value.copy(isLoading = true)
            viewModelScope.launch {
                // Only update name if it changed
                var nameUpdateFailed = false
                if (_uiState.value.isYourNameChanged) {
                    withContext(Dispatchers.IO) {
                        userProfileDataRepository.updateUserFirstName(_uiState.value.yourName).onFailure { err ->
                            nameUpdateFailed = true
                            _uiState.value = _uiState.value.copy(isLoading = false)
                            Timber.e(err.error.message)
                            // An error without a message is only logged and shows nothing to the
                            // user.
                            err.error.message?.let { showError(it) }
                        }
                    }
                }
                // A failed name save stops the flow here, so the leaderboard is not joined.
                if (nameUpdateFailed) return@launch

                // Join leaderboard
                leaderboardRepository.joinLeaderboard(id).onSuccess {
                    logAnalyticsEvent(LeaderboardJoined)
                    navigationManager.navigate(LeaderboardsDirections.leaderboardsHome) {
                        // popUpTo(0) inclusive removes every destination from the back stack, so
                        // pressing back from home cannot return to this screen.
                        it.popUpTo(0) { inclusive = true }
                    }
                }
                    .onFailure { err ->
                        _uiState.value = _uiState.value.copy(isLoading = false)
                        Timber.e(err.error.message)
                        err.error.message?.let { showError(it) }
                    }
            }
        }
    }

    /**
     * This holds at most one running error timer at a time.
     */
    private var errorJob: Job? = null

    private fun showError(message: String) {
        // Cancelling the earlier job is what stops its pending clear from wiping out the message
        // set below.
        errorJob?.cancel()
        errorJob = viewModelScope.launch {
            _uiState.value = _uiState.value.copy(errorMessage = message)
            // The message shows for 3000 ms and is then cleared, unless a newer message has
            // replaced it.
            kotlinx.coroutines.delay(3000)
            _uiState.value = _uiState.value.copy(errorMessage = null)
        }
    }
}
