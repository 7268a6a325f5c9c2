/*
 * Runs a screen that either leaves or deletes one leaderboard. Each action button checks the id,
 * logs a tap event, sets isLoading and then calls the repository in viewModelScope. On success it
 * navigates to the leaderboards home. On failure it clears isLoading and shows the error message
 * through the shared errorJob timer. onScreenStarted logs a screen-view event chosen by the entry
 * point, and both back and "not now" navigate up.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.LeaderboardDeleteButtonTapped
import com.selnetor.core_analytics_repository.data.LeaderboardDeleteScreenViewed
import com.selnetor.core_analytics_repository.data.LeaderboardDeleted
import com.selnetor.core_analytics_repository.data.LeaderboardLeaveButtonTapped
import com.selnetor.core_analytics_repository.data.LeaderboardLeaveScreenViewed
import com.selnetor.core_data_repository.repository.LeaderboardRepository
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.LeaderboardsDirections
import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_leaderboard.data.SettingsLeaveOrDeleteEntryPoint
import com.selnetor.feature_leaderboard.data.state.LeaderboardSettingLeaveOrDeleteUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LeaderboardSettingsLeaveOrDeleteViewModelImpl(
    private val leaderboardId: String?,
    private val navigationManager: NavigationManager,
    private val leaderboardRepository: LeaderboardRepository,
) : LeaderboardSettingsLeaveOrDeleteViewModel() {

    override val _uiState: MutableState<LeaderboardSettingLeaveOrDeleteUiState> =
        mutableStateOf(LeaderboardSettingLeaveOrDeleteUiState())

    override fun onBackButtonClicked() {
        navigationManager.navigateUp()
    }

    override fun onDeleteLeaderboardButtonClicked() {
        // A null or blank id, or the literal text "null", returns at once, so no event is logged
        // and isLoading stays unchanged.
        if (leaderboardId.isNullOrBlank() || leaderboardId == "null") return

        logAnalyticsEvent(LeaderboardDeleteButtonTapped)
        // isLoading is set before the coroutine starts so the UI reflects it during the request;
        // the success path never resets it because the screen is left.
        _uiState.value = _uiState.value.copy(isLoading = true)
        viewModelScope.launch {
            val deleteResult = leaderboardRepository.deleteLeaderboard(leaderboardId)
            if (deleteResult is Result.Success) {
                logAnalyticsEvent(LeaderboardDeleted)
                navigationManager.navigate(LeaderboardsDirections.leaderboardsHome) {
                    // Pops the back stack up to destination id 0, inclusive, so home does not sit
                    // on top of the settings screens.
                    it.popUpTo(0) { inclusive = true }
                }
            }
            if (deleteResult is Result.Failure) {
                _uiState.value = _uiState.value.copy(isLoading = false)
                // If the error has no message, the coroutine just returns: loading is already
                // cleared but no error appears.
                showError(deleteResult.error.message ?: return@launch)
            }
        }
    }

    override fun onLeaveLeaderboardButtonClicked() {
        // Same guard as delete; leave logs no completion event on success, unlike delete.
        if (leaderboardId.isNullOrBlank() || leaderboardId == "null") return
        logAnalyticsEvent(LeaderboardLeaveButtonTapped)
        _uiState.value = _uiState.value.copy(isLoading = true)
        viewModelScope.launch {
            val leaveResult = leaderboardRepository.leaveLeaderboard(leaderboardId)
            if (leaveResult is Result.Success) {
                navigationManager.navigate(LeaderboardsDirections.leaderboardsHome) {
                    it.popUpTo(0) { inclusive = true }
                }
            }
            if (leaveResult is Result.Failure) {
                _uiState.value = _uiState.value.copy(isLoading = false)
                showError(leaveResult.error.message ?: return@launch)
            }
        }
    }

    override fun onNotNowButtonClicked() {
        navigationManager.navigateUp()
    }

    /**
     * The when covers both entry-point values, and the expression body returns whatever
     * logAnalyticsEvent returns.
     */
    override fun onScreenStarted(entryPoint: SettingsLeaveOrDeleteEntryPoint) =
        when (entryPoint) {
            SettingsLeaveOrDeleteEntryPoint.LEAVE -> logAnalyticsEvent(LeaderboardLeaveScreenViewed)
            SettingsLeaveOrDeleteEntryPoint.DELETE -> logAnalyticsEvent(LeaderboardDeleteScreenViewed)
        }

    /**
     * Shared by both failure paths, so a leave error and a delete error replace each other's
     * timer.
     */
    private var errorJob: Job? = null

    /**
     * The message shows for 3000 ms and then clears. A newer error cancels the older one's timer.
     */
    private fun showError(message: String) {
        // Cancelling first stops an older timer from clearing the newer message halfway through
        // its 3000 ms.
        errorJob?.cancel()
        errorJob = viewModelScope.launch {
            _uiState.value = _uiState.value.copy(errorMessage = message)
            delay(3000L)
            _uiState.value = _uiState.value.copy(errorMessage = null)
        }
    }
}
