/*
 * Declares the invite-friends screen contract, adding the CopyFlowVM copy-message support to the
 * base view model and narrowing its state to a StateFlow of the invite screen's UI state.
 */
package com.selnetor.feature_leaderboard.viewmodels

import android.content.Context
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.CopyFlowVM
import com.selnetor.feature_leaderboard.data.state.LeaderboardInviteFriendsUiState
import kotlinx.coroutines.flow.StateFlow

abstract class LeaderboardInviteFriendsViewModel : BaseViewModel(), CopyFlowVM {

    /**
     * Overrides CopyFlowVM's state with the concrete invite UI state type, so the copy-message
     * flow and the screen read the same stream.
     */
    abstract override val state: StateFlow<LeaderboardInviteFriendsUiState>

    abstract fun onScreenStarted(entryPoint: String?)
    abstract fun onBackButtonClicked()
    abstract fun onShareButtonClicked(activityContext: Context)
    abstract fun onCopyInviteLinkClicked(activityContext: Context)
    abstract fun onDoneButtonClicked()
}
