/*
 * Holds the dashboard's banner URL, leaderboard id and the errorMessage that ErrorFlowState
 * requires; every field defaults to null.
 */
package com.selnetor.feature_dashboard.data

import com.selnetor.core_utils.utils.ErrorFlowState

data class DashboardState(
    val storeBannerUrl: String? = null,
    val leaderboardId: String? = null,
    override val errorMessage: String? = null,
) : ErrorFlowState
