/*
 * Implements the leaderboard info screen, keeping a fixed initial UI state, logging a
 * screen-viewed analytics event with its entry point, and handing back navigation to
 * NavigationManager.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.selnetor.core_analytics_repository.data.LeaderboardInfoScreenViewed
import com.selnetor.core_analytics_repository.data.LeaderboardInfoScreenViewed.EntryPointLeaderboardInfoScreen
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.feature_leaderboard.data.state.LeaderboardInfoUiState

internal class LeaderboardInfoViewModelImpl(
    private val navigationManager: NavigationManager
) : LeaderboardInfoViewModel() {

    override val _uiState: MutableState<LeaderboardInfoUiState> =
        mutableStateOf(LeaderboardInfoUiState.initial)

    /**
     * A null entryPoint is logged as UNKNOWN; a non-null one must match a constant name exactly,
     * because valueOf throws for any other string, including an empty one.
     */
    override fun onStartScreen(entryPoint: String?) {
        val screen = entryPoint
            ?.let {
                EntryPointLeaderboardInfoScreen.valueOf(it)
            }
            ?: EntryPointLeaderboardInfoScreen.UNKNOWN
        logAnalyticsEvent(LeaderboardInfoScreenViewed(screen))
    }

    override fun onBackButtonClicked() {
        navigationManager.navigateUp()
    }
}
