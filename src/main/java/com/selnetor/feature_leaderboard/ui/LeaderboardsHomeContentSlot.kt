package com.selnetor.feature_leaderboard.ui

import androidx.compose.runtime.Composable
import com.selnetor.feature_leaderboard.viewmodels.LeaderboardsHomeViewModel

/**
 * Slot for the loaded content body, driven by the
 * [LeaderboardsHomeViewModel].
 */
private class LeaderboardsHomeContentSlot(
    private val viewModel: LeaderboardsHomeViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Passes the view model itself rather than a state snapshot, so the content reads state
        // when composed.
        LeaderboardsHomeScreenContent(model = viewModel)
    }
}
