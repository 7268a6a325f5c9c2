package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.State
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.feature_leaderboard.data.state.LeaderboardClaimedCongratsUiState

abstract class LeaderboardClaimedCongratsBottomSheetViewModel : BaseViewModel() {

    /**
     * Subclasses supply the backing state; callers read it only through uiState, typed as
     * read-only State.
     */
    protected abstract val _uiState: State<LeaderboardClaimedCongratsUiState>
    val uiState: State<LeaderboardClaimedCongratsUiState>
        get() = _uiState

    abstract fun onScreenStarted()
}
