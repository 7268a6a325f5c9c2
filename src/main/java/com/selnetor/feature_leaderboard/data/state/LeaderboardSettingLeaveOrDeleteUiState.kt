/*
 * Error and loading state for leaving or deleting a leaderboard, exposing isLoading through
 * LoadableState.
 */
package com.selnetor.feature_leaderboard.data.state

import com.selnetor.core_utils.utils.LoadableState

data class LeaderboardSettingLeaveOrDeleteUiState(
    val errorMessage: String? = null,
    override val isLoading: Boolean = false
): LoadableState
