/*
 * Declares the participant profile screen contract: a read-only UI state backed by a protected
 * subclass property, a loader for one participant's profile, and hooks for screen start, bar chart
 * selection and back navigation.
 */
package com.selnetor.feature_leaderboard.viewmodels

import androidx.compose.runtime.State
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.compose.other.ChartInfo
import com.selnetor.feature_leaderboard.data.state.ParticipantProfileUiState

abstract class LeaderboardParticipantProfileViewModel : BaseViewModel() {

    val uiState: State<ParticipantProfileUiState>
        get()  = _uiState

    protected abstract val _uiState: State<ParticipantProfileUiState>

    /**
     * startLeaderboardDate is nullable, while userId and leaderboardId must be given; isCreator
     * marks whether the viewed participant is the creator.
     */
    abstract fun getParticipantProfile(
        isCreator: Boolean,
        userId: String,
        leaderboardId: String,
        startLeaderboardDate: String?,
    )

    abstract fun onScreenStarted(entryPoint: String?)
    /**
     * chartInfo is nullable, so implementations must handle a selection with no chart data.
     */
    abstract fun onBarChartSelected(isVisible: Boolean, chartInfo: ChartInfo?)
    abstract fun onBackButtonClicked()
}
