/*
 * Declares the contract for the leaderboard details screen: a read-only Compose state that
 * subclasses back with their own _uiState, plus one callback per user action and lifecycle step.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.State
import com.selnetor.core_analytics_repository.data.LeaderboardProfileScreenViewed
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.feature_leaderboard.data.state.LeaderboardDetailsUiState

abstract class LeaderboardDetailsViewModel : BaseViewModel() {

    /**
     * Exposes the subclass's _uiState under a plain State type, so screens can read it but not
     * write it.
     */
    val uiState: State<LeaderboardDetailsUiState>
        get()  = _uiState

    protected abstract val _uiState: State<LeaderboardDetailsUiState>

    abstract fun onScreenCreated()
    abstract fun onScreenStarted()

    abstract fun onInviteButtonClicked()
    abstract fun onSettingsClicked()
    abstract fun onShareResultsClicked()
    abstract fun onClaimRewardClicked()
    abstract fun refreshData()

    /**
     * userId is nullable, so implementations must handle a participant without an id; entryPoint
     * records where the profile was opened from for analytics.
     */
    abstract fun onParticipantClicked(
        userId: String?,
        entryPoint: LeaderboardProfileScreenViewed.EntryPointProfileScreen,
    )
    abstract fun onBackButtonClicked()
}
