/*
 * Backs the completed leaderboards list. onScreenCreated raises isLoading, then fetches completed
 * leaderboards inside viewModelScope. A success is mapped into UI items with the stored user id,
 * and isLoading is cleared on Success, Failure or Nothing. The navigation handlers forward to
 * NavigationManager, and the create flow is tagged with COMPLETED_LEADERBOARDS entry points.
 * Whether the create button shows is fixed at construction through the initial state.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.LeaderboardInviteScreenViewed
import com.selnetor.core_analytics_repository.data.LeaderboardUserNameScreenViewed
import com.selnetor.core_data_repository.repository.LeaderboardRepository
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.LeaderboardsDirections
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_leaderboard.data.mapToCompletedLeaderboardsUiState
import com.selnetor.feature_leaderboard.data.state.CompletedLeaderboardListUiState
import kotlinx.coroutines.launch

/**
 * shouldShowCreateLeaderboardButton is a plain constructor parameter, not a property. It is read
 * once, to seed _uiState at the end of the class.
 */
internal class CompletedLeaderboardsViewModelImpl(
    private val navigationManager: NavigationManager,
    private val generalDataStorage: GeneralDataStorage,
    private val leaderboardRepository: LeaderboardRepository,
    shouldShowCreateLeaderboardButton: Boolean
) : CompletedLeaderboardsViewModel() {

    override fun onScreenCreated() {
        // There is no separate refresh path. Each call raises isLoading again and starts a new
        // fetch, which replaces the list once it succeeds.
        _uiState.value = _uiState.value.copy(isLoading = true)
        viewModelScope.launch {
            val completedLeaderboardsResource =
                leaderboardRepository.getAllCompletedLeaderboards()
            if (completedLeaderboardsResource is Result.Success) {
                _uiState.value = _uiState.value.copy(
                    completedLeaderboards = completedLeaderboardsResource.value
                        .mapToCompletedLeaderboardsUiState(
                            myUserId = generalDataStorage.getUserID(),
                        ),
                    isLoading = false
                )
            }

            // Failure and Nothing are handled separately but in the same way. The list stays as it
            // was, which is empty on the first load, and only the spinner stops.
            if (completedLeaderboardsResource is Result.Failure) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false
                )
            }

            if (completedLeaderboardsResource is Result.Nothing) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false
                )
            }
        }
    }

    override fun onBackButtonClicked() {
        navigationManager.navigateUp()
    }

    /**
     * This matches the active-list handler except for the entry-point values, so the create flow
     * can tell which list it was opened from.
     */
    override fun onCreateLeaderboardButtonClicked() {
        navigationManager.navigateWithArgs(
            LeaderboardsDirections.createLeaderboard(
                LeaderboardUserNameScreenViewed.EntryPointLeaderboardUserNameScreen.COMPLETED_LEADERBOARDS.name,
                LeaderboardInviteScreenViewed.EntryPointInviteScreen.COMPLETED_LEADERBOARDS.name
            )
        )
    }

    override fun onCompletedLeaderboardSelected(leaderboardId: String) {
        navigationManager.navigateWithArgs(
            LeaderboardsDirections.leaderboardDetails(leaderboardId)
        )
    }

    /**
     * Starts with an empty list, and isLoading is left at the state class's default until
     * onScreenCreated sets it.
     */
    override val _uiState = mutableStateOf(
        CompletedLeaderboardListUiState(
            shouldShowCreateLeaderboardButton = shouldShowCreateLeaderboardButton,
            completedLeaderboards = emptyList()
        )
    )
}
