/*
 * Screen state for the completed leaderboard list, including whether a create-leaderboard button
 * should appear.
 */
package com.selnetor.feature_leaderboard.data.state

import com.selnetor.core_utils.utils.LoadableState

data class CompletedLeaderboardListUiState(
    override val isLoading: Boolean = false,
    val shouldShowCreateLeaderboardButton: Boolean,
    val completedLeaderboards: List<CompletedLeaderboardUiState>,
) : LoadableState {
    companion object {
        /**
         * With no rows the create button is shown, and loading defaults to false.
         */
        val emptyState = CompletedLeaderboardListUiState(
            shouldShowCreateLeaderboardButton = true,
            completedLeaderboards = emptyList()
        )
    }
}
