/*
 * Loads an invited leaderboard's details into observable UI state and decides whether the user may
 * go on to join it. `onCreate` fetches the leaderboard by id, replaces the state with the mapped
 * result and logs a screen-view event. `onContinueButtonClicked` then reads the eligibility flags
 * in that same state, so it acts on the initial state until a load has succeeded. Refusals show a
 * timed error message and log a failure event; otherwise it navigates to the name-entry step.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.LeaderboardInfoScreenViewed
import com.selnetor.core_analytics_repository.data.LeaderboardJoinFailed
import com.selnetor.core_analytics_repository.data.LeaderboardPendingInviteScreenViewed
import com.selnetor.core_data_repository.data.leaderboard.JoiningLeaderboard
import com.selnetor.core_data_repository.repository.LeaderboardRepository
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.LeaderboardsDirections
import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_leaderboard.data.mapToUiState
import com.selnetor.feature_leaderboard.data.state.JoinLeaderboardUiState
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class JoinLeaderboardDetailsViewModelImpl(
    private val leaderboardId: String?,
    private val navigationManager: NavigationManager,
    private val leaderboardRepository: LeaderboardRepository
) : JoinLeaderboardDetailsViewModel() {
    /**
     * Single source of truth for the screen. Every method copies it and reassigns it rather than
     * changing it in place, so Compose sees each update.
     */
    override val _uiState: MutableState<JoinLeaderboardUiState> =
        mutableStateOf(JoinLeaderboardUiState.initialState)

    override fun onCreate() {
        // With a null id nothing is fetched and the state stays at its initial value.
        leaderboardId?.let { id ->
            viewModelScope.launch {
                _uiState.value = _uiState.value.copy(isLoading = true)
                when (val result = leaderboardRepository.getJoiningLeaderboard(id)) {
                    is Result.Success<JoiningLeaderboard> -> {
                        // On success the whole state is replaced by the mapped leaderboard, not
                        // copied from the loading state.
                        _uiState.value =
                            result.value.mapToUiState()
                        // A missing start or end date is logged as the current time. The member
                        // count is read from the state that was just mapped.
                        logAnalyticsEvent(
                            LeaderboardPendingInviteScreenViewed(
                                startDate = _uiState.value.startAsDate
                                    ?: Date(),
                                endDate = _uiState.value.endAsDate
                                    ?: Date(),
                                memberCount = _uiState.value.participants.size
                            )
                        )
                    }
                    is Result.Failure -> {
                        // Both non-success branches clear only the loading flag and keep any
                        // earlier field values.
                        _uiState.value =
                            _uiState.value.copy(isLoading = false)
                        Timber.e(result.error.message)
                        // The error is always logged, but the message is shown to the user only
                        // when it is non-null.
                        result.error.message?.let { message ->
                            showError(message)
                        }
                    }
                    is Result.Nothing -> {
                        _uiState.value =
                            _uiState.value.copy(isLoading = false)
                    }
                }
            }
        }
    }

    override fun onContinueButtonClicked() {
        // The checks run in this order and only the first match counts. For example, when canJoin
        // is false and isFull is true, only the invite-limit message is shown and logged.
        when {
            !_uiState.value.canJoin -> {
                val errorMessage = context.getString(R.string.leaderboard_alert_invite_limit_reached)
                showError(errorMessage)
                logAnalyticsEvent(LeaderboardJoinFailed(errorMessage))
            }
            _uiState.value.isFull -> {
                val errorMessage = context.getString(R.string.leaderboard_alert_invite_full)
                showError(errorMessage)
                logAnalyticsEvent(LeaderboardJoinFailed(errorMessage))
            }
            _uiState.value.isAlreadyParticipant -> {
                val errorMessage = context.getString(R.string.leaderboard_alert_invite_already_joined)
                showError(errorMessage)
                logAnalyticsEvent(LeaderboardJoinFailed(errorMessage))
            }
            else -> {
                // Navigation happens only with a non-null id, so a null id makes the button do
                // nothing.
                leaderboardId?.let { id ->
                    val action =
                        LeaderboardsDirections.joinLeaderboardEnterYourName(id)
                    navigationManager.navigateWithArgs(action)
                }
            }
        }
    }

    override fun onNotNowButtonClicked() {
        navigationManager.navigateUp()
    }

    /**
     * Passes the entry point's enum name as a string argument so the info screen knows it was
     * opened from an invitation.
     */
    override fun onInfoButtonClicked() {
        val action =
            LeaderboardsDirections.leaderboardInfo(
                LeaderboardInfoScreenViewed.EntryPointLeaderboardInfoScreen.LEADERBOARD_INVITATION.name
            )
        navigationManager.navigateWithArgs(action)
    }

    /**
     * Tracks the running error-display coroutine so a newer message can replace it.
     */
    private var errorJob: Job? = null

    private fun showError(message: String) {
        // Without this cancel, an older job's delayed clear would erase a newer message before its
        // 3 seconds had passed.
        errorJob?.cancel()
        errorJob = viewModelScope.launch {
            _uiState.value = _uiState.value.copy(errorMessage = message)
            // Keeps the message visible for 3000 ms, after which it is cleared to null to hide it.
            delay(3000)
            _uiState.value = _uiState.value.copy(errorMessage = null)
        }
    }
}
