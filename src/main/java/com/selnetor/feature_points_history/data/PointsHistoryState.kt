/*
 * Holds the points history screen state: the loaded entries plus the loading flag and optional
 * error message its interfaces require.
 */
package com.selnetor.feature_points_history.data

import com.selnetor.core_apollo.data.HistoryItem
import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState

data class PointsHistoryState(
    val historyPoints: List<HistoryItem> = emptyList(),
    override val isLoading: Boolean = false,
    override val errorMessage: String? = null,
) : LoadableState, ErrorFlowState
