/*
 * Drives the leaderboards home screen by keeping a Compose state, loading leaderboard data into it
 * and turning taps into navigation calls. Screen creation and refresh both go through getData,
 * which first sets a loading or refreshing flag. It then fetches the config, completed
 * leaderboards and active leaderboards one after another and writes the combined result back. The
 * create button checks the current active list against the configured limit, so that check relies
 * on data getData has already loaded. Error messages appear briefly through a cancellable
 * coroutine that clears them after three seconds.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.LeaderboardInfoScreenViewed
import com.selnetor.core_analytics_repository.data.LeaderboardInviteScreenViewed
import com.selnetor.core_analytics_repository.data.LeaderboardUserNameScreenViewed
import com.selnetor.core_analytics_repository.data.LeaderboardsTabViewed
import com.selnetor.core_data_repository.repository.LeaderboardRepository
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_navigation.directions.LeaderboardsDirections
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.feature_leaderboard.data.mapToActiveLeaderboardsUiState
import com.selnetor.feature_leaderboard.data.mapToCompletedLeaderboardsUiState
import com.selnetor.feature_leaderboard.data.state.LeaderboardsHomeUiState
import com.selnetor.feature_leaderboard.data.state.LoadingState
import com.selnetor.feature_leaderboard.utils.LeaderboardConfigManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LeaderboardsHomeViewModelImpl (
    private val navigationManager: NavigationManager,
    private val leaderboardRepository: LeaderboardRepository,
    private val generalStorage: GeneralDataStorage
): LeaderboardsHomeViewModel() {

   /**
    * Starts from dummy data so the screen has content before the first load, and every later
    * update copies the current value.
    */
   override val _uiState: MutableState<LeaderboardsHomeUiState> = mutableStateOf(
            LeaderboardsHomeUiState.dummyData
        )

    override fun onScreenCreated() {
        getData(LoadingState.InitialFetchingData)
    }

    override fun onScreenStarted() {
        logAnalyticsEvent(LeaderboardsTabViewed)
    }

    override fun refreshData() {
       getData(LoadingState.RefreshingData)
    }

    override fun onInfoButtonClicked() {
        // The enum's name is passed as a string argument so the info screen can record that it was
        // opened from the leaderboards tab.
        val entryPointScreen = LeaderboardInfoScreenViewed.EntryPointLeaderboardInfoScreen.LEADERBOARDS_TAB
        navigationManager.navigateWithArgs(LeaderboardsDirections.leaderboardInfo(entryPointScreen.name))
    }

    override fun onCreateLeaderboardButtonClicked() {
        val activeLeaderboards = _uiState.value.activeLeaderboards
        // Compares the active count already in the UI state with the limit that getData may have
        // refreshed from config. For example, with a limit of 3 and three active entries,
        // navigation is skipped and the limit alert shows instead.
        if(activeLeaderboards.size < LeaderboardConfigManager.maxActiveLeaderboards){
            navigationManager.navigateWithArgs(LeaderboardsDirections.createLeaderboard(
                LeaderboardUserNameScreenViewed.EntryPointLeaderboardUserNameScreen.CREATE_BANNER.name,
                LeaderboardInviteScreenViewed.EntryPointInviteScreen.CREATE_LEADERBOARD.name
            ))
        }else{
            // The limit value is formatted into the localized alert text.
            showError(context.getString(R.string.leaderboard_alert_limit_reached, LeaderboardConfigManager.maxActiveLeaderboards))
        }
    }

    override fun onSeeAllActiveLeaderboardsClicked() {
        navigationManager.navigate(LeaderboardsDirections.activeLeaderboards)
    }

    override fun onActiveLeaderboardSelected(leaderboardId: String) {
        navigationManager.navigateWithArgs(LeaderboardsDirections.leaderboardDetails(leaderboardId))
    }

    override fun onSeeAllCompletedLeaderboardsClicked() {
        // Passes the current isAbleToCreateLeaderboard flag so the completed list screen receives
        // it as an argument.
        navigationManager.navigateWithArgs(LeaderboardsDirections.completedLeaderboards(
            _uiState.value.isAbleToCreateLeaderboard))
    }

    override fun onCompletedLeaderboardSelected(leaderboardId: String) {
        navigationManager.navigateWithArgs(LeaderboardsDirections.leaderboardDetails(leaderboardId))
    }

    private fun getData(loadingState: LoadingState){
        // Flags are set before the coroutine starts, so the UI shows the matching indicator at
        // once: isLoading for the first fetch, isRefreshing for a refresh.
        _uiState.value = when (loadingState){
            LoadingState.InitialFetchingData -> {
                _uiState.value.copy(
                    isLoading = true,
                )
            }
            LoadingState.RefreshingData -> {
                _uiState.value.copy(
                    isRefreshing = true
                )
            }
        }

        viewModelScope.launch {
           // Each repository call runs on Dispatchers.Default and they run in sequence, while
           // state writes happen back in viewModelScope.
           val configResult = withContext(Dispatchers.Default){
               leaderboardRepository.getLeaderboardConfig()
           }
            val config = configResult.resultValueOrNull()
            // If the config fetch fails, LeaderboardConfigManager keeps its earlier values.
            config?.let {
                LeaderboardConfigManager.updateValues(it)
            }
            val completedResult = withContext(Dispatchers.Default){
                leaderboardRepository.getLastThreeCompletedLeaderboards()
            }
            val completedLeaderboards = completedResult.resultValueOrNull()
            // A failed completed fetch becomes an empty list instead of stopping the load.
            val mappedCompletedLeaderboards = completedLeaderboards?.let {
                it.mapToCompletedLeaderboardsUiState(generalStorage.getUserID())
            } ?: emptyList()
            val activeResult = withContext(Dispatchers.Default){
                leaderboardRepository.getLastThreeActiveLeaderboards()
            }
            val activeLeaderboards = activeResult.resultValueOrNull()
            // When the active fetch fails, both flags are cleared and the completed results are
            // still shown, with an empty active list.
            if(activeLeaderboards == null){
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    isRefreshing = false,
                    activeLeaderboards = emptyList(),
                    completedLeaderboards = mappedCompletedLeaderboards
                )
                return@launch
            }
            // A null mapping result is treated as an empty list.
            val mappedActiveLeaderboards = activeLeaderboards.mapToActiveLeaderboardsUiState(generalStorage.getUserID(), context)?: emptyList()
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                isRefreshing = false,
                activeLeaderboards = mappedActiveLeaderboards,
                completedLeaderboards = mappedCompletedLeaderboards
            )
        }
    }

    /**
     * Tracks the running error display so a new error replaces the old one instead of overlapping
     * it.
     */
    private var errorJob: Job? = null

    private fun showError(message: String){
        // Cancelling first stops the earlier job's delayed clear from wiping the new message too
        // soon.
        errorJob?.cancel()
        errorJob = viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                errorMessage = message
            )
            delay(3000)
            _uiState.value = _uiState.value.copy(
                errorMessage = null
            )
        }
    }

}
