/*
 * Wraps the points history screen as a destination callable with a back stack entry, passing along
 * only the controller it was built with.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_points_history.PointsHistoryScreen

internal class PointsHistoryEntry(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        PointsHistoryScreen(
            navController = navController
        )
    }
}
