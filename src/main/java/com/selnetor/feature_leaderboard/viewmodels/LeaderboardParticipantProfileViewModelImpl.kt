/*
 * Backs the leaderboard participant profile screen: it loads a participant's profile from the
 * repository, maps it into Compose state, and handles back navigation, analytics and the
 * steps-chart pop-up. Each handler replaces the single _uiState value with a modified copy. Load
 * errors become a temporary message that a timed coroutine in errorJob clears.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.LeaderboardProfileScreenViewed
import com.selnetor.core_data_repository.repository.LeaderboardRepository
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_utils.compose.other.ChartInfo
import com.selnetor.core_utils.compose.other.ChartPopUpInfo
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.StringResource
import com.selnetor.feature_leaderboard.data.mapToUiState
import com.selnetor.feature_leaderboard.data.state.ParticipantProfileUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LeaderboardParticipantProfileViewModelImpl(
    private val navigationManager: NavigationManager,
    private val leaderboardRepository: LeaderboardRepository,
    private val stringResource: StringResource
) : LeaderboardParticipantProfileViewModel() {

    override val _uiState: MutableState<ParticipantProfileUiState> =
        mutableStateOf(ParticipantProfileUiState.emptyState)

    override fun onBackButtonClicked() {
        navigationManager.navigateUp()
    }

    override fun getParticipantProfile(
        isCreator: Boolean,
        userId: String,
        leaderboardId: String,
        startLeaderboardDate: String?
    ) {
        // Loading is flagged before the coroutine starts. The Failure and Nothing branches reset
        // it; Success replaces the whole state with the mapped value.
        _uiState.value = _uiState.value.copy(isLoading = true)
        viewModelScope.launch {
            val participantProfile = leaderboardRepository.getParticipantProfile(userId, leaderboardId)

            if (participantProfile is Result.Success) {
                _uiState.value = participantProfile.value.mapToUiState(
                    userId = userId,
                    isCreator = isCreator,
                    startLeaderboardDate = startLeaderboardDate,
                    stringResource = stringResource
                )
            }
            if (participantProfile is Result.Failure) {
                _uiState.value = _uiState.value.copy(isLoading = false)
                // A failure whose error has no message only stops loading and shows nothing.
                participantProfile.error.message?.let { showError(it) }
            }
            if (participantProfile is Result.Nothing) {
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
        }
    }

    override fun onScreenStarted(entryPoint: String?) {
        // These come from the current state, so before a successful load they are the emptyState
        // values.
        val userId = _uiState.value.userId
        val isCreator = _uiState.value.isCreator
        // A null entry point logs UNKNOWN; a non-null one must match a constant name exactly, or
        // Enum.valueOf throws IllegalArgumentException.
        val entryPointProfileScreen = entryPoint?.let {
            LeaderboardProfileScreenViewed.EntryPointProfileScreen.valueOf(it)
        } ?: LeaderboardProfileScreenViewed.EntryPointProfileScreen.UNKNOWN

        logAnalyticsEvent(
            LeaderboardProfileScreenViewed(
                userId,
                isCreator,
                entryPointProfileScreen
            )
        )
    }

    override fun onBarChartSelected(isVisible: Boolean, chartInfo: ChartInfo?) {
        with(_uiState.value.stepsHistoryState) {
            // wasVisibleBefore is true only when showing while already shown: tapping a second bar
            // with the pop-up open gives true; opening from hidden, or hiding, gives false.
            val barChartPopUp = chartData.copy(
                popUpInfo = ChartPopUpInfo(
                    isVisible = isVisible,
                    chartInfo = chartInfo,
                    wasVisibleBefore = isVisible && this.chartData.popUpInfo.isVisible
                )
            )
            _uiState.value = _uiState.value.copy(
                stepsHistoryState = this.copy(chartData = barChartPopUp)
            )
        }
    }

    private var errorJob: Job? = null

    private fun showError(message: String) {
        // Cancelling the previous job stops an older timer from clearing a newer message early, so
        // each message stays the full 3000 ms.
        errorJob?.cancel()
        errorJob = viewModelScope.launch {
            _uiState.value = uiState.value.copy(
                errorMessage = message
            )
            delay(3000)
            _uiState.value = _uiState.value.copy(
                errorMessage = null
            )
        }
    }
}
