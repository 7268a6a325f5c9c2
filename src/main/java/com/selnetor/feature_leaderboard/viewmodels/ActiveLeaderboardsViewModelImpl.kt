/*
 * Backs the active leaderboards list. onScreenCreated and refreshData both load through getData.
 * getData first raises the matching loading flag in the Compose state, then fetches from the
 * repository inside viewModelScope. On success, the result is mapped into UI items using the
 * stored user id and context. Any other result only clears the flags and keeps the previous list.
 * The other handlers just forward navigation to NavigationManager, and the create flow is tagged
 * with ACTIVE_LEADERBOARDS entry points.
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
import com.selnetor.feature_leaderboard.data.mapToActiveLeaderboardsUiState
import com.selnetor.feature_leaderboard.data.state.ActiveLeaderboardListUiState
import com.selnetor.feature_leaderboard.data.state.LoadingState
import kotlinx.coroutines.launch

internal class ActiveLeaderboardsViewModelImpl(
    private val navigationManager: NavigationManager,
    private val generalDataStorage: GeneralDataStorage,
    private val leaderboardRepository: LeaderboardRepository
) : ActiveLeaderboardsViewModel() {

    override fun onScreenCreated() {
        getData(LoadingState.InitialFetchingData)
    }

    override fun onBackButtonClicked() {
        navigationManager.navigateUp()
    }

    override fun refreshData() {
        getData(LoadingState.RefreshingData)
    }

    /**
     * The two enum names are passed as plain strings, as the entry points for the create flow's
     * username screen and invite screen.
     */
    override fun onCreateLeaderboardButtonClicked() {
        navigationManager.navigateWithArgs(
            LeaderboardsDirections.createLeaderboard(
                LeaderboardUserNameScreenViewed.EntryPointLeaderboardUserNameScreen.ACTIVE_LEADERBOARDS.name,
                LeaderboardInviteScreenViewed.EntryPointInviteScreen.ACTIVE_LEADERBOARDS.name
            )
        )
    }

    override fun onLeaderboardSelected(leaderboardId: String) {
        navigationManager.navigateWithArgs(
            LeaderboardsDirections.leaderboardDetails(leaderboardId)
        )
    }

    /**
     * The property is declared after the handlers, but its initializer runs during construction,
     * so the state exists before any handler is called.
     */
    override val _uiState = mutableStateOf(ActiveLeaderboardListUiState.initialState)

    private fun getData(loadingState: LoadingState) {
        // Only the flag for this kind of load is raised. For example, refreshData sets
        // isRefreshing to true and leaves isLoading as it was.
        _uiState.value = when (loadingState) {
            LoadingState.InitialFetchingData -> _uiState.value.copy(isLoading = true)
            LoadingState.RefreshingData -> _uiState.value.copy(isRefreshing = true)
        }
        viewModelScope.launch {
            val activeLeaderboardsResource = leaderboardRepository.getAllActiveLeaderboards()
            if (activeLeaderboardsResource is Result.Success) {
                // Both flags are cleared no matter which one was raised, so if an initial load and
                // a refresh overlap, the first one to finish stops both indicators.
                _uiState.value = _uiState.value.copy(
                    activeLeaderboards = activeLeaderboardsResource.value.mapToActiveLeaderboardsUiState(
                        myUserId = generalDataStorage.getUserID(),
                        context = context
                    ),
                    isLoading = false,
                    isRefreshing = false
                )
            }

            // Any non-success result leaves activeLeaderboards untouched and only stops the
            // indicators.
            if (activeLeaderboardsResource !is Result.Success) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    isRefreshing = false
                )
            }
        }
    }

}
