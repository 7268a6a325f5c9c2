/*
 * Reads the pending leaderboard id from dashboard state and, when one is set, asks the view model
 * to check joining it, passing a callback that opens the join-leaderboard screen.
 */
package com.selnetor.feature_dashboard.presentation

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.selnetor.core_navigation.directions.LeaderboardsDirections
import com.selnetor.feature_dashboard.data.DashboardState
import com.selnetor.feature_dashboard.domain.DashboardViewModel

internal suspend fun State<DashboardState>.checkLeaderboardJoin(
    dashboardViewModel: DashboardViewModel,
    navController: NavController,
) {
    // A null id ends the call without touching the view model or navigation.
    value.leaderboardId?.let { leaderboardId ->
        dashboardViewModel.checkJoiningLeaderboard(leaderboardId) {
            navController.navigate(
                LeaderboardsDirections.joinLeaderboard(leaderboardId)
            ) {
                // Avoids stacking a second copy of the join screen if it is already on top of the
                // back stack.
                launchSingleTop = true
            }
        }
    }
}
