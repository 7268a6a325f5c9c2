/*
 * Exposes the dashboard as a composable navigation destination that renders DashboardScreen with
 * the shared NavHostController, ignoring the back stack entry.
 */
package com.selnetor.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selnetor.feature_dashboard.presentation.DashboardScreen

internal class DashboardDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        DashboardScreen(navController)
    }
}
