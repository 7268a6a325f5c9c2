/*
 * Lets a lazy list draw active leaderboards by index. Each call looks up that position's state and
 * hands it, with one shared click callback, to ActiveLeaderboardCard.
 */
package com.selnetor.feature_leaderboard.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selnetor.feature_leaderboard.data.state.ActiveLeaderboardUiState
import com.selnetor.feature_leaderboard.ui.components.ActiveLeaderboardCard

/**
 * Renders one active leaderboard card for the item at the given index.
 */
private class ActiveLeaderboardsItemContent(
    private val items: List<ActiveLeaderboardUiState>,
    private val onItemClicked: (String) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        ActiveLeaderboardCard(
            leaderboard = items[index],
            onItemClicked = onItemClicked,
        )
    }
}
