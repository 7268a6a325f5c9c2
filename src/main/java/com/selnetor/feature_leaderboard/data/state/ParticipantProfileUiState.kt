/*
 * Holds what a participant profile view shows: name, id, optional image, location, leaderboard and
 * win counts, a step-history chart and an optional error message. It implements LoadableState by
 * overriding isLoading. The companion gives a blank starting value.
 */
package com.selnetor.feature_leaderboard.data.state

import com.selnetor.core_utils.compose.other.ChartData
import com.selnetor.core_utils.utils.LoadableState

/**
 * Only imageUrl, errorMessage and isLoading have defaults (null, null, false), so callers must
 * pass every other field.
 */
data class ParticipantProfileUiState(
    val name: String,
    val userId: String,
    val imageUrl : String? = null,
    val location: String,
    val totalLeaderboards: Int,
    val totalWins: Int,
    val stepsHistoryState: ParticipantStepsHistoryState,
    val isCreator: Boolean,
    val errorMessage: String? = null,
    override val isLoading: Boolean = false
) : LoadableState {
    companion object {
        /**
         * Blank value with empty strings, zero counts, no creator flag, not loading, and a history
         * whose period is empty and whose chart is ChartData.emptyState.
         */
        val emptyState = ParticipantProfileUiState(
            name = "",
            userId = "",
            imageUrl = null,
            location = "",
            totalLeaderboards = 0,
            totalWins = 0,
            stepsHistoryState = ParticipantStepsHistoryState(
                period = "",
                chartData = ChartData.emptyState
            ),
            isCreator = false,
            errorMessage = null,
            isLoading = false
        )
    }
}
