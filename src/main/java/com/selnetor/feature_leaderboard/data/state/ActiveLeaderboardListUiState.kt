/*
 * Screen state for the active leaderboard list, carrying loading and refreshing flags beside the
 * rows.
 */
package com.selnetor.feature_leaderboard.data.state

import com.selnetor.core_utils.utils.LoadableState

data class ActiveLeaderboardListUiState(
    override val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val activeLeaderboards: List<ActiveLeaderboardUiState>,
) : LoadableState {
    companion object {
        /**
         * Starting value: not loading, not refreshing, no rows.
         */
        val initialState = ActiveLeaderboardListUiState(activeLeaderboards = emptyList())
    }
}
