package com.selnetor.feature_leaderboard.ui

import androidx.compose.runtime.Composable
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.feature_leaderboard.data.state.LeaderboardsHomeUiState

/**
 * Slot that shows the error feedback for the current state's error message.
 */
private class LeaderboardsHomeErrorSlot(
    private val uiState: LeaderboardsHomeUiState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The state is fixed at construction; showing a newer error message needs a new slot.
        ErrorFeedback(uiState.errorMessage)
    }
}
